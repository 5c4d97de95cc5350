/*
 * Shows the cart limit message. bind stores the rich-text list through the base holder, and
 * withData then applies that list to the single text view.
 */
package com.zenvalix.adapter.cart

import android.view.ViewGroup

import com.zenvalix.R
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.fragment.product.viewHolder.BaseDataViewHolder
import com.zenvalix.model.azaApi.config.SuperRichText
import com.zenvalix.util.ui.textview.TextViewB2b

class CartLimitViewHolder(parent: ViewGroup) : BaseDataViewHolder<List<SuperRichText>>(parent, R.layout.view_holder_cart_limit) {
    private val text: TextViewB2b = itemView.findViewById(R.id.text)

    override fun bind(data: List<SuperRichText>?) {
        super.bind(data)

        withData {
            applyToTextView(text)
        }
    }
}
