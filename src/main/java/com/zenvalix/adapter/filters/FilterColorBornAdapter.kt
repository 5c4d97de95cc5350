/*
 * Renders filter values as round colour swatches with a name below, for a RecyclerView fed by a
 * SimpleAdapterProvider<Value>. Each holder tints its own mutated copy of the layout's circle
 * drawable with the value's hex colour, or loads an image when there is no colour. A tap flips the
 * value's active flag, shows or hides the border ring, rebinds every row, then hands the value to
 * the provider. The active flag lives on the Value objects themselves, so selection survives
 * recycling and rebinding.
 */
package com.zenvalix.adapter.filters

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zenvalix.adapter.base.BaseBornAdapter
import com.zenvalix.adapter.base.SimpleAdapterProvider
import com.zenvalix.fragment.product.viewHolder.BaseDataViewHolder
import com.zenvalix.model.azaApi.productList.Value
import com.zenvalix.util.ImageLoader
import com.zenvalix.util.ui.textview.TextViewB2b
import timber.log.Timber

class FilterColorBornAdapter(provider: SimpleAdapterProvider<Value>) :
    BaseBornAdapter<FilterColorBornAdapter.FiltersColorViewHolder, SimpleAdapterProvider<Value>>(
        provider
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FiltersColorViewHolder {
        return FiltersColorViewHolder(parent)
    }

    override fun onBindViewHolder(colorViewHolder: FiltersColorViewHolder, position: Int) {
        colorViewHolder.bind(provider.getItem(position))
    }

    inner class FiltersColorViewHolder(parent: ViewGroup) :
        BaseDataViewHolder<Value>(parent, com.zenvalix.R.layout.filter_color_item) {

        var rootView: View
        var imgColor: ImageView
        var imgBorder: ImageView
        val nameTextView: TextViewB2b
        /**
         * Mutated once per holder, so setting a colour on it does not tint other views that share
         * the same drawable state.
         */
        private val swatchDrawable: Drawable?

        init {
            rootView = itemView.findViewById(com.zenvalix.R.id.color_root_view)
            imgColor = itemView.findViewById(com.zenvalix.R.id.color_circle)
            imgBorder = itemView.findViewById(com.zenvalix.R.id.border_circle)
            nameTextView = itemView.findViewById(com.zenvalix.R.id.name)
            swatchDrawable = imgColor.drawable?.mutate()

            // The flag is flipped before the provider is called, so onItemClicked sees the new
            // state; notifyDataSetChanged rebinds all rows, not only this one.
            itemView.setOnClickListener {
                withData {
                    active = !active
                    setupImgBorder()
                    notifyDataSetChanged()
                    provider.onItemClicked(this)
                }
            }
        }

        /**
         * INVISIBLE rather than GONE keeps the ring's space, so the swatch does not shift when
         * toggled.
         */
        private fun setupImgBorder() {
            withData {
                imgBorder.setVisibility(if (active) View.VISIBLE else View.INVISIBLE)
            }
        }

        override fun bind(data: Value?) {
            // Runs first so that withData below works on the newly bound value.
            super.bind(data)

            setupImgBorder()
            withData {

                // Colour wins over img when both are set. For example "#FF0000" parses to opaque
                // red and fills the circle; a string Color.parseColor rejects, or a swatch that is
                // not a GradientDrawable, lands in the catch, which only logs.
                if (color != null) {
                    val hexColor = color
                    try {
                        val parseColor = Color.parseColor(hexColor)
                        val drawable = swatchDrawable as GradientDrawable
                        drawable.setColor(parseColor)
                        imgColor.setImageDrawable(drawable)
                    } catch (ex: Exception) {
                        Timber.e("wrong hex color format in filters: $hexColor")
                    }
                } else if (img != null) {
                    ImageLoader.loadImagesForColorsSection(img, imgColor)
                }
                // The name is set whatever branch ran above, even when the value has neither
                // colour nor image.
                nameTextView.setText(value)
            }
        }
    }
}
