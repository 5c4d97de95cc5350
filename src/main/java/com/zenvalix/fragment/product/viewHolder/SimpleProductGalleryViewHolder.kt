/*
 * Shows one gallery image in a row whose width is set from outside. Picasso loads the image from
 * the second value of the bound pair.
 */
package com.zenvalix.fragment.product.viewHolder

import android.view.ViewGroup
import android.widget.ImageView
import com.zenvalix.R
import com.zenvalix.utils.view.updateLayoutParams
import com.squareup.picasso.Picasso

class SimpleProductGalleryViewHolder(
        parent: ViewGroup,
        private val provideGalleryImageSize: () -> Int?
) : SimpleBaseProductViewHolder(parent, R.layout.view_holder_simple_gallery) {

    private val imageView: ImageView = itemView.findViewById(R.id.image)

    private var imageWidth: Int? = null

    /**
     * A null size sets the row width to 0, a non-zero size is applied as is, and a size of 0
     * leaves the width unchanged.
     */
    private fun updateWidth() {
        imageWidth = provideGalleryImageSize()
        if (imageWidth == null || imageWidth != 0) {
            itemView.layoutParams.width = imageWidth ?: 0
        }
    }

    override fun bind(data: Pair<String, String>?) {
        if (imageWidth != null && imageWidth == 0) {
            updateWidth()
        }
        Picasso.get().load(data?.second).into(imageView)
    }

    /**
     * Lets a caller resize the image view later; a null width is applied as 0.
     */
    val update: (Int?) -> Unit = { x -> imageView.updateLayoutParams<ViewGroup.LayoutParams> { width = x ?: 0 } }
}
