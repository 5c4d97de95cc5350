/*
 * Adapter that shows the images of one ProductColor from a list of colors; colorPosition selects
 * the color. Every holder shares one click action, and that action reports the selected color, not
 * the image that was tapped.
 */
package com.zenvalix.utils.view.image

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.model.azaApi.productList.ProductColor
import com.zenvalix.utils.safeGet

class TopCropImageViewPagerAdapter(private val context: Context) :
    RecyclerView.Adapter<TopCropImageViewPagerItemView>() {
    var data: List<ProductColor> = mutableListOf()
    var clickListener: ((ProductColor) -> Unit)? = null
    var colorPosition: Int = 0
        set(value) {
            field = value
            // Changing the color replaces the whole image list, so every row is redrawn.
            notifyDataSetChanged()
        }

    private val clickAction = {
        clickListener?.invoke(data[colorPosition])
        Unit
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopCropImageViewPagerItemView =
        TopCropImageViewPagerItemView(parent, context, clickAction)

    /**
     * Example: with colorPosition 1 and four images on that color the count is 4; when safeGet
     * yields null the count is 0.
     */
    override fun getItemCount(): Int = data.safeGet(colorPosition)?.images?.size ?: 0

    override fun onBindViewHolder(holder: TopCropImageViewPagerItemView, position: Int) {
        holder.bind(data[colorPosition].images[position])
    }
}
