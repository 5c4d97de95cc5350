/*
 * Puts the bound string into the footer's delivery prediction text view on each bind; the footer
 * has no other state or input.
 */
package com.zenvalix.adapter.cart

import android.view.ViewGroup
import com.zenvalix.R
import com.zenvalix.fragment.product.viewHolder.BaseDataViewHolder
import com.zenvalix.util.ui.textview.TextViewB2b

class FooterItemViewHolder(parent: ViewGroup) : BaseDataViewHolder<String>(parent, R.layout.cart_list_footer) {

    private val deliveryTV = itemView.findViewById<TextViewB2b>(R.id.delivery_prediction_val)

    override fun bind(data: String?) {
        super.bind(data)
        withData {
            deliveryTV.text = this
        }
    }
}
