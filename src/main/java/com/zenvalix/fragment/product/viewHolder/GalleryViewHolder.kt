/*
 * Shows one gallery image, loaded by Picasso from a URL, inside an item whose width comes from the
 * size provider.
 */
package com.zenvalix.fragment.product.viewHolder

import android.view.ViewGroup
import android.widget.ImageView
import com.zenvalix.R
import com.zenvalix.utils.view.updateLayoutParams
import com.squareup.picasso.Picasso
import timber.log.Timber

class GalleryViewHolder(parent: ViewGroup, provideGalleryImageSize: () -> Int?) : BaseViewHolder<String>(parent, R.layout.view_holder_gallery_item)  {

    private val itemImage: ImageView = itemView.findViewById(R.id.item_image)

    /**
     * Sets the item's layout width, and a null size gives a width of 0.
     */
    val update: (i: Int?) -> Unit = { i ->
        Timber.e("LayoutParams update: " + i)
        itemView.updateLayoutParams<ViewGroup.LayoutParams> {
            width = i ?: 0
        }
    }

    init {
        Timber.e("Init GalleryViewHolder with " + provideGalleryImageSize())
        // A null size at creation leaves the inflated layout width untouched.
        provideGalleryImageSize()?.let{ update(it) }
    }

    override fun bind(data: String?) {
        Picasso.get().load(data).placeholder(R.drawable.gallery_image_placeholder).into(itemImage)
    }
}
