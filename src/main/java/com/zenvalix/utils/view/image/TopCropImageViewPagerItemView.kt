/*
 * View holder for one pager page that shows an image loaded from a URL and passes taps to the
 * adapter's shared click action.
 */
package com.zenvalix.utils.view.image

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.util.ImageLoader

class TopCropImageViewPagerItemView(
    parent: ViewGroup,
    private val context: Context,
    clickAction: () -> Unit
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_top_crop_image_view, parent, false)) {
    val imageView: ImageView = itemView.findViewById(R.id.image_tc)

    init {
        imageView.setOnClickListener { clickAction() }
    }

    fun bind(url: String) {
        // Clears the reused view first so its old image isn't shown while the new one loads.
        imageView.setImageDrawable(null)
        ImageLoader.loadImageWithoutCacheForRecyclerView(context, url, imageView)
    }
}
