/*
 * Shows a list of Instagram posts from the provider in a RecyclerView, in one of three layouts
 * chosen by the place string given at construction. getItemViewType and getItemCount both read
 * place: for the independent place an extra header row sits at position 0, so the count grows by
 * one and onBindViewHolder shifts positions back by one before asking the provider for a post.
 * Each bound row stores its post as the tag of its root view, and the adapter itself is the click
 * listener, so onClick reads that tag, reports the click to SunriseManager and asks the provider
 * to show the post's details.
 */
package com.zenvalix.adapter.instagram

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.zenvalix.R
import com.zenvalix.adapter.base.BaseBornAdapter
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.azaApi.instagram.InstagramData
import com.zenvalix.model.azaApi.instagram.InstagramPost
import com.zenvalix.util.ImageLoader
import com.zenvalix.util.ui.textview.TextViewB2b

class InstagramPeopleAdapter(private var instagramData: InstagramData?, private var place: String, providerPeople: InstagramPeopleAdapterProvider) : BaseBornAdapter<RecyclerView.ViewHolder, InstagramPeopleAdapterProvider>(providerPeople), View.OnClickListener {

    /**
     * Place values are matched by string equality against the place argument; any other value gets
     * the full influencer layout with no header.
     */
    companion object {
        const val INDEPENDENT_PLACE = "independent"
        const val PRODUCT_PLACE = "product"
        const val HOMEPAGE_PLACE = "homepage"

        const val ITEM_TYPE_HEADER = 0
        const val ITEM_TYPE_FULL_INFLUENCE = 1
        const val ITEM_TYPE_HOMEPAGE_INFLUENCE = 2
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.instagram_item_root_view -> {
                // Relies on onBindViewHolder having stored the row's post as this view's tag.
                var influencerPost = v.tag as InstagramPost

                SunriseManager.influencerClicked(influencerPost)
                provider.showInstagramDetailsFragment(influencerPost)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_HEADER -> {
                InstagramGalleryHeaderViewHolder(LayoutInflater.from(provider.context).inflate(R.layout.instagram_header, parent, false))
            }

            ITEM_TYPE_HOMEPAGE_INFLUENCE -> {
                InstagramGalleryAdapterViewHolder(LayoutInflater.from(provider.context).inflate(R.layout.homepage_instagram_influencer, parent, false), this)
            }

            else -> {
                InstagramGalleryAdapterViewHolder(LayoutInflater.from(provider.context).inflate(R.layout.instagram_influencer, parent, false), this)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header rows have no data, so only post rows are bound.
        if (holder is InstagramGalleryAdapterViewHolder) {
            var itemPosition = position
            // Example: with the independent place, adapter position 1 maps to provider item 0.
            if (place == INDEPENDENT_PLACE) {
                itemPosition -= 1 //subtract header element
            }

            val element = provider.getItem(itemPosition)
            // Takes the image at index 3 of the post's image list; a null list or a null entry
            // leaves imgUrl null.
            val imgUrl: String? = element.imageUrls?.get(3)?.url

            val username = element.username
            if (username != null) {
                holder.tvInstagramNick.text = java.lang.String.format("@%s", username)
            }

            ImageLoader.loadImage(provider.context, imgUrl, holder.imgInstagramPhoto)
            holder.instagramItemRootView.tag = element
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 && place == INDEPENDENT_PLACE -> ITEM_TYPE_HEADER
            place == HOMEPAGE_PLACE -> ITEM_TYPE_HOMEPAGE_INFLUENCE
            else -> ITEM_TYPE_FULL_INFLUENCE

        }
    }

    override fun getItemCount(): Int {
        // Must stay in step with getItemViewType and the position shift in onBindViewHolder.
        return if (place == INDEPENDENT_PLACE) { //support for header element
            provider.collection.size + 1
        } else {
            provider.collection.size
        }
    }

    fun setInstagramData(data: InstagramData) {
        this.instagramData = data
    }

    inner class InstagramGalleryAdapterViewHolder(itemView: View, onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {
        val imgInstagramPhoto: ImageView = itemView.findViewById(R.id.img_instagram_gallery)
        val instagramItemRootView: View = itemView.findViewById(R.id.instagram_item_root_view)
        val tvInstagramNick: TextViewB2b = itemView.findViewById(R.id.tv_nick)

        init {
            instagramItemRootView.setOnClickListener(onClickListener)
        }
    }

    inner class InstagramGalleryHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
