/*
 * Holds the views of one recommended-product card and attaches the given click listener to the
 * card's root. bind does nothing, so the adapter fills these fields directly.
 */
package com.zenvalix.adapter.recommended

import android.view.View
import android.widget.ImageView
import com.zenvalix.R
import com.zenvalix.adapter.viewHolder.base.AzaBaseViewHolder
import com.zenvalix.util.ui.textview.TextViewB2b

class ProductViewHolder(itemView: View, showProductClick: View.OnClickListener) : AzaBaseViewHolder<String>(itemView) {

    val imgProduct: ImageView = itemView.findViewById(R.id.img_recommended_product)

    val tvTitle: TextViewB2b = itemView.findViewById(R.id.tv_recommended_product_title)

    val tvPriceOld: TextViewB2b = itemView.findViewById(R.id.tv_recommended_product_old_price)

    val tvPrice: TextViewB2b = itemView.findViewById(R.id.tv_recommended_product_price)

    val rootView: View = itemView.findViewById(R.id.recommended_product_root)

    init {
        // One listener type serves every card, and it tells cards apart by the position the
        // adapter stores in rootView's tag.
        rootView.setOnClickListener(showProductClick)
    }

    override fun bind(data: String) {
    }
}
