/*
 * Fills a points-history row from a HistoryPoints record: a signed value or an arrow icon, the
 * creation and expiration date and time, and a color set by the sign of the points. The expiration
 * block is hidden for positive entries outside active mode and for arrow entries.
 */
package com.zenvalix.adapter.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.model.HistoryPoints
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.view.mapToVisible

class PointsHistoryViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_point_history, parent, false)
) {
    val name = itemView.findViewById<TextViewB2b>(R.id.tv_name)
    val value = itemView.findViewById<TextViewB2b>(R.id.tv_value)
    val arrow = itemView.findViewById<ImageView>(R.id.arrow_up)
    val date = itemView.findViewById<TextViewB2b>(R.id.date)
    val hour = itemView.findViewById<TextViewB2b>(R.id.hour)
    val expDate = itemView.findViewById<TextViewB2b>(R.id.expiration_date)
    val expHour = itemView.findViewById<TextViewB2b>(R.id.expiration_hour)
    val expContainer = itemView.findViewById<RelativeLayout>(R.id.exp_container)
    val expDateTitle = itemView.findViewById<TextViewB2b>(R.id.title_expiration)

    /**
     * Zero counts as non-positive, so 0 points gets red and no plus sign.
     */
    private fun getTextColor(historyPoints: HistoryPoints): Int {
        return if (historyPoints.points > 0) R.color.greenBar else R.color.backgroundDarkRed
    }

    fun bind(data: HistoryPoints, activeMode: Boolean) {
        name.text = data.actionName
        value.text = if (data.points > 0) "+${data.points}" else "${data.points}"
        // Both date strings need at least 19 characters, or substring throws. Characters 0 to 10
        // go to the date view, and characters 11 to 18, in parentheses, go to the hour view.
        date.text = data.createdDate.substring(0, 11)
        hour.text = "(${data.createdDate.substring(11, 19)})"
        expDate.text = data.expirationDate.substring(0, 11)
        expHour.text = "(${data.expirationDate.substring(11, 19)})"

        value.visibility = (!data.arrow).mapToVisible()
        arrow.visibility = data.arrow.mapToVisible()
        value.setTextColor(ContextCompat.getColor(itemView.context, getTextColor(data)))

        // && binds before ||. So 5 points with activeMode false hides the block, 5 points with
        // activeMode true shows it, and -3 points shows it unless arrow is set. INVISIBLE keeps
        // the block's layout space.
        if (data.points > 0 && !activeMode || data.arrow)
            expContainer.visibility = View.INVISIBLE
        else
            expContainer.visibility = View.VISIBLE
    }
}
