/*
 * Shows a promo string in the row's promo_text view, passing the value to the base bind first and
 * then setting the text inside the withData block.
 */
package com.zenvalix.adapter.cart

import android.view.ViewGroup
import com.zenvalix.R
import com.zenvalix.fragment.product.viewHolder.BaseDataViewHolder
import com.zenvalix.util.ui.textview.TextViewB2b

class UnderCartPromoViewHolder(parent: ViewGroup, val layoutId: Int) :
    BaseDataViewHolder<String>(parent, layoutId) {

    private val textView = itemView.findViewById<TextViewB2b>(R.id.promo_text)

    override fun bind(data: String?) {
        super.bind(data)
        withData {
            textView.text = it
        }
    }
}
