/*
 * Shows a product's current color name above a horizontal strip of photos, one per product color,
 * and reports the matching ProductColor when a photo is tapped. bind passes the ProductDetails to
 * the inner adapter, whose data setter refreshes the strip. The adapter draws photos from
 * data.colors and resolves a tap by looking up the same index in data.colors, so both depend on
 * that list keeping one order.
 */
package com.zenvalix.fragment.product.viewHolder

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.model.azaApi.product.ProductColor
import com.zenvalix.model.azaApi.product.ProductDetails
import com.zenvalix.util.ImageLoader
import com.zenvalix.util.ui.textview.TextViewB2b

class ProductColorViewHolder(
    parent: ViewGroup,
    onOtherColorClicked: (ProductColor) -> Unit
) :
    BaseProductDetailsViewHolder(parent, R.layout.view_holder_product_color) {

    val textColor = itemView.findViewById<TextViewB2b>(R.id.textColorName)
    val rvOtherColors = itemView.findViewById<RecyclerView>(R.id.rv_other_colors)
    val adapter = OtherColorsAdapter { color -> onOtherColorClicked(color) }


    init {
        // Left-to-right horizontal layout, not reversed.
        rvOtherColors.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        rvOtherColors.adapter = adapter
    }

    override fun bind(data: ProductDetails?) {
        // The adapter's setter calls notifyDataSetChanged, so the strip redraws on every bind.
        adapter.data = data
        textColor.text = itemView.context.getString(R.string.color) + ": " + data?.colorName
    }

    inner class OtherColorsAdapter(private val onOtherColorClicked: (ProductColor) -> Unit) :
        RecyclerView.Adapter<OtherColorsViewHolder>() {

        var data: ProductDetails? = null
            set(value) {
                // The field is stored before the refresh so that getItemCount and onBindViewHolder
                // read the new details.
                field = value
                notifyDataSetChanged()
            }

        // Photo of each available color, in the order of the product's colors
        fun getList(): List<String> {
            data?.colors?.let {
                return it.map { it.photo }

            }
            // With no details or no colors the list is empty, so getItemCount is 0 and no photos
            // show.
            return arrayListOf()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtherColorsViewHolder {
            // The holder passes its position, which indexes data.colors directly; tapping the
            // third photo passes 2 and reports colors[2].
            return OtherColorsViewHolder(parent) { adapterPosition -> data?.colors?.get(adapterPosition)?.let { onOtherColorClicked(it) } }
        }

        override fun onBindViewHolder(holder: OtherColorsViewHolder, position: Int) {
            // getList rebuilds the photo list on each bind.
            holder.bind(getList()[position])
        }

        override fun getItemCount() = getList().size

    }

    inner class OtherColorsViewHolder(parent: ViewGroup, onClickAction: (position: Int) -> Unit) : BaseViewHolder<String>(parent, R.layout.view_holder_other_colors) {

        val imageView = itemView.findViewById<ImageView>(R.id.image)

        init {
            // adapterPosition is read at click time, not at creation, because recycled holders
            // move between positions.
            imageView.setOnClickListener { onClickAction(adapterPosition) }
        }

        override fun bind(data: String?) {
            // A null photo starts no image load.
            data?.let {
                ImageLoader.loadImageC(imageView.context,it, imageView)
            }
        }


    }

}
