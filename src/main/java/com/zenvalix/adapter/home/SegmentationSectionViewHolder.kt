/*
 * Shows the user's loyalty points and segment on the home screen. bind writes the points count.
 * When a segment id is present, bind uses it both as the label and as the key for choosing the
 * text color and piggy icon. Tapping the points area sends the my-points deeplink event. Segment
 * names other than Gold, Silver and Bronze fall back to the bronze resources.
 */
package com.zenvalix.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.zenvalix.R
import com.zenvalix.adapter.viewHolder.base.AzaBaseViewHolder
import com.zenvalix.model.azaApi.segmentation.MotivationDetails
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.util.ui.textview.TextViewB2b

class SegmentationSectionViewHolder(context: Context, parent: ViewGroup) :
    AzaBaseViewHolder<MotivationDetails>(
        LayoutInflater.from(context).inflate(
            R.layout.homepage_segmentation_item,
            parent,
            false
        )
    ) {

    val pointsContainer = itemView.findViewById<RelativeLayout>(R.id.points_container).apply {
        setOnClickListener { NavHelper.endpoint(DeeplinkEndpoints.MY_POINTS).sendEvent() }
    }
    val points = itemView.findViewById<TextViewB2b>(R.id.points)
    val segmentName = itemView.findViewById<TextViewB2b>(R.id.segment_name)
    val piggy = itemView.findViewById<ImageView>(R.id.piggy)


    override fun bind(data: MotivationDetails) {
        // activePoints wins when it is non-null. For example, activePoints 120 and myPoints 80
        // shows "120"; with activePoints null it shows "80".
        points.text = data.activePoints?.toString() ?: data.myPoints.toString()
        // A null segmentId leaves the label, color and icon from an earlier bind on a reused
        // holder.
        data.segmentId?.let {
            segmentName.text = it
            segmentName.setTextColor(getProgramTextColor(it))
            piggy.setImageDrawable(getPiggyDrawable(it))
        }
    }

    /**
     * The match is exact and case-sensitive, so "gold" gets the bronze icon.
     */
    fun getPiggyDrawable(name: String) = itemView.context.let {
        return@let ContextCompat.getDrawable(
            it, when (name) {
                "Gold" -> R.drawable.ic_icon_gold
                "Silver" -> R.drawable.ic_icon_silver
                "Bronze" -> R.drawable.ic_icon_bronze
                else -> R.drawable.ic_icon_bronze
            }
        )
    }

    /**
     * This uses the same name keys as getPiggyDrawable. Keep both when blocks in step, or the icon
     * and color will disagree.
     */
    fun getProgramTextColor(name: String) = itemView.context.let {
        return@let ContextCompat.getColor(
            it, when (name) {
                "Gold" -> R.color.gold_text
                "Silver" -> R.color.silver_text
                "Bronze" -> R.color.bronze_text
                else -> R.color.bronze_text
            }
        )
    }
}
