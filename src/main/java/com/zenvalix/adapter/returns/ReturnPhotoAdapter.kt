/*
 * Lists return photos as rows. A photo whose URL is set shows its image and a working delete
 * button; while the URL is still null, the row shows a progress indicator instead. Rows are read
 * straight from provider.collection. Delete requests go to the listener with the photo's URL; the
 * listener is the same object the constructor hands to the base class as provider.
 */
package com.zenvalix.adapter.returns

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.adapter.base.BaseBornAdapter
import com.zenvalix.model.azaApi.returns.PhotoImage
import com.bumptech.glide.Glide

class ReturnPhotoAdapter(var listener: ReturnPhotoAdapterProvider) : BaseBornAdapter<ReturnPhotoAdapter.ReturnPhotoViewHolder, BaseAdapterProvider<PhotoImage>>(listener) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnPhotoViewHolder {
        val iteView = LayoutInflater.from(provider.context).inflate(R.layout.return_photo_item, parent, false)
        return ReturnPhotoViewHolder(iteView)
    }

    /**
     * Progress, image and delete handler are set for uploaded photos and reset for photos still
     * uploading, so a recycled row does not keep its old state.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ReturnPhotoViewHolder, position: Int) {
        val photo = provider.collection[position]
        if (photo.photo != null) {
            holder.progress.visibility = View.GONE
            // provider.context must be non-null whenever a loaded photo is bound.
            Glide.with(provider.context!!).load(photo.photo).into(holder.imageView)
            holder.delete.setOnClickListener {
                // The handler reads the URL from the captured photo object when tapped and passes
                // it to deletePhoto.
                listener.deletePhoto(photo.photo!!)
            }
        } else {
            holder.progress.visibility = View.VISIBLE
            // Clearing through Glide cancels any request still pending from an earlier binding, so
            // an old image cannot land on this row later.
            Glide.with(holder.imageView).clear(holder.imageView)
            holder.imageView.setImageDrawable(null)
            holder.delete.setOnClickListener(null)
        }

        // Size and name are set in both branches, so they show while a photo is still uploading
        // too.
        holder.photoDesc.text = photo.size
        holder.title.text = photo.name
    }

    inner class ReturnPhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.photo)
        val title: TextView = itemView.findViewById(R.id.photo_title)
        val delete: ImageView = itemView.findViewById(R.id.photo_delete)
        val progress: ProgressBar = itemView.findViewById(R.id.progress_bar)
        val photoDesc: TextView = itemView.findViewById(R.id.photo_desc)

    }

}
