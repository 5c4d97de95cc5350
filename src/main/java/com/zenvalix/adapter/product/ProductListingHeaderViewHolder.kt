/*
 * Header row holder whose inflated root view is itself the text view; bind puts the given string,
 * null included, straight into it.
 */
package com.zenvalix.adapter.product

import android.view.ViewGroup
import com.zenvalix.R
import com.zenvalix.fragment.product.viewHolder.BaseViewHolder
import com.zenvalix.util.ui.textview.TextViewB2b

class ProductListingHeaderViewHolder(parent: ViewGroup) : BaseViewHolder<String>(parent, R.layout.simple_products_listing_header) {

    val tvProductCountInfo: TextViewB2b = itemView as TextViewB2b

    override fun bind(data: String?) {
        tvProductCountInfo.text = data
    }

}
