/*
 * Inflates a spacer layout for the product list; binding ignores its data and changes nothing.
 */
package com.zenvalix.fragment.product.viewHolder

import android.view.ViewGroup
import com.zenvalix.R

class ProductSpaceViewHolder(parent: ViewGroup): BaseViewHolder<Void?>(parent, R.layout.view_holder_product_space) {
    override fun bind(data: Void?) {
        //do nothing
    }
}
