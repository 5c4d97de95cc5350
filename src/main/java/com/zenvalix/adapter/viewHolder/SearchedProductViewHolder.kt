/*
 * Holds one searched-product row. The name and image views are private and filled through the two
 * setters, while rootView is public for callers to use.
 */
package com.zenvalix.adapter.viewHolder

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.zenvalix.R
import com.zenvalix.util.ImageLoader
import com.zenvalix.util.ui.textview.TextViewB2b

class SearchedProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val tvProductName: TextViewB2b = itemView.findViewById(R.id.tv_product_name)
    private val imgProduct: ImageView = itemView.findViewById(R.id.img_product)
    val rootView: View = itemView.findViewById(R.id.searched_product_root_view)

    fun setProductName(text: String) {
        tvProductName.text = text
    }

    /**
     * Hands loading of url into the product image to ImageLoader, passing the nullable context on
     * unchanged.
     */
    fun setProductImage(context: Context?, url: String) {
        ImageLoader.loadImage(context, url, imgProduct)
    }
}
