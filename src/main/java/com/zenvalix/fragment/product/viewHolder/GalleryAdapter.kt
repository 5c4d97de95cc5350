/*
 * Feeds a list of image URLs to gallery holders and lets the owner resize every item in place.
 * Each holder takes its width from provideGalleryImageSize when it is created, and again whenever
 * updateView runs.
 */
package com.zenvalix.fragment.product.viewHolder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class GalleryAdapter(private val provideGalleryImageSize: () -> Int?, private val openGallery: (i: Int) -> Unit)
    : RecyclerView.Adapter<GalleryViewHolder>() {

    var data: List<String> = arrayListOf()
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    fun updateView() {
        // The empty-string payload routes each bound item through the payload overload below,
        // which reapplies the current width.
        notifyItemRangeChanged(0, itemCount, "")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) :
            GalleryViewHolder = GalleryViewHolder(parent, provideGalleryImageSize)

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        // openGallery receives the position captured at this bind.
        holder.itemView.setOnClickListener { openGallery(position) }
        holder.bind(data[position])
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int, payloads: MutableList<Any>) {
        // The base call falls through to the full bind, so the image is loaded again before the
        // width is changed.
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.size > 0) {
            Timber.e("onBindViewHolder : " + provideGalleryImageSize())
            holder.update(provideGalleryImageSize())
        }
    }

    override fun getItemCount() = data.size
}
