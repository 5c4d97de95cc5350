/*
 * An adapter for banner elements read from a SlidingBannerAdapterProvider. Item count and items
 * come from the provider's collection. Each view is sized from the parent's measured width, and
 * taps go back to the provider's showMore. The adapter itself is the click listener for every
 * holder. onBindViewHolder stores the position in the item view's tag, and onClick reads it back.
 */
package com.zenvalix.adapter.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.adapter.base.BaseBornAdapter
import com.zenvalix.util.ImageLoader
import com.zenvalix.util.ui.textview.TextViewB2b

class SlidingBannerBornAdapter(provider: SlidingBannerAdapterProvider) :
    BaseBornAdapter<SlidingBannerBornAdapter.SlidingBannerViewHolder, SlidingBannerAdapterProvider>(
        provider
    ), View.OnClickListener {

    override fun onClick(v: View) {
        provider.apply {
            // The tag is the position at bind time, set in onBindViewHolder. It must be an Int, or
            // the cast throws.
            showMore(getItem(v.tag as Int))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every position returns the same constant, so all items share one view type.
        return 66
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so an id stays tied to an element only while the list order is
        // unchanged.
        return position.toLong()
    }

    override fun getItemCount() = provider.collection.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SlidingBannerViewHolder(
            LayoutInflater.from(provider.context)
                .inflate(R.layout.homepage_banner_second_item, parent, false),
            this
        ).apply {
            // each banner takes 85% of the parent's width, with a square-ish height
            itemView.layoutParams.apply {
                // With a 1000px parent, each item is 850px wide and 1000px tall. If the parent has
                // not been measured yet, measuredWidth is 0 and so is the size.
                width = (parent.measuredWidth * 0.85).toInt()
                height = parent.measuredWidth
                itemView.layoutParams = this
            }
        }

    override fun onBindViewHolder(holder: SlidingBannerViewHolder, position: Int) {
        provider.getItem(position).apply {

            holder.tvTitle.text = titles?.title ?: ""
            holder.tvSubtitle.text = titles?.subtitle ?: ""

            img_src_mobile.also {
                imageInfo?.apply {
                    val params = holder.img.layoutParams
                    // The image height keeps the source aspect ratio. For example, a 1200x600
                    // image in an 850px-wide view gets a height of 425.
                    params.height = (params.width * (height * 1f / width * 1f)).toInt()
                    holder.img.layoutParams = params
                }
                ImageLoader.loadImageWithSize(
                        provider.context,
                        it,
                        holder.img)
            }

            // onClick depends on this tag to find the element.
            holder.itemView.tag = position
        }
    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter. The listener passed
     * in is that adapter.
     */
    inner class SlidingBannerViewHolder(view: View, listener: View.OnClickListener) :
        RecyclerView.ViewHolder(view) {
        val img = view.findViewById<ImageView>(R.id.img_banner_element)
        val tvTitle = view.findViewById<TextViewB2b>(R.id.tv_banner_element_title)
        val tvSubtitle = view.findViewById<TextViewB2b>(R.id.tv_benner_element_subtitle)

        init {
            itemView.apply {
                setOnClickListener(listener)
            }
        }
    }
}
