/*
 * Shows the product's gallery photos in a horizontal list that snaps items to its start edge and
 * forwards a tapped item's position to openGallery. bind and updateView both run the base bind
 * first and then give the adapter photosGallery, or an empty list in its place; updateView also
 * calls the adapter's own updateView afterwards.
 */
package com.zenvalix.fragment.product.viewHolder

import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.model.azaApi.product.ProductDetails
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import timber.log.Timber

class ProductGalleryViewHolder(
    parent: ViewGroup,
    provideGalleryImageSize: () -> @JvmSuppressWildcards Int?,
    openGallery:(position:Int)->Unit
) :
    BaseProductDetailsViewHolder(parent, R.layout.view_holder_gallery) {

    private val viewPager = itemView.findViewById<RecyclerView>(R.id.viewPager)

    private val adapter: GalleryAdapter =
        GalleryAdapter(provideGalleryImageSize,{openGallery(it)})
    init {
        Timber.e("ProductGalleryViewHolder init : ${provideGalleryImageSize()}")
        viewPager.layoutManager =
            LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        // Makes each scroll settle with an item aligned to the start edge.
        GravitySnapHelper(Gravity.START).attachToRecyclerView(viewPager)
        viewPager.adapter = adapter
    }

    override fun bind(data: ProductDetails?) {
        super.bind(data)
        // A null gallery becomes an empty list, so the adapter is never handed null.
        withData { adapter.data = photosGallery ?: arrayListOf() }
    }



    fun updateView(data: ProductDetails?) {
        super.bind(data)
        withData { adapter.data = photosGallery ?: arrayListOf() }
        // Runs after the new data is set, so the adapter refreshes from the updated photos.
        adapter.updateView()
    }

}
