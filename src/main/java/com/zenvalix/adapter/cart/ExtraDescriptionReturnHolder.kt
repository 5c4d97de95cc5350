/*
 * Shows a CartExtraReturnDescription as a plain title and a description. applyToTextView renders
 * the description into its view, and links inside it can be tapped.
 */
package com.zenvalix.adapter.cart

import android.text.method.LinkMovementMethod
import android.view.ViewGroup

import com.zenvalix.R
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.fragment.product.viewHolder.BaseDataViewHolder
import com.zenvalix.model.azaApi.cart.CartExtraReturnDescription
import com.zenvalix.util.ui.textview.TextViewB2b

class ExtraDescriptionReturnHolder(parent: ViewGroup) :
    BaseDataViewHolder<CartExtraReturnDescription>(parent, R.layout.cart_extra_description) {


    private val titleTextView: TextViewB2b = itemView.findViewById(R.id.title)
    private val descriptionTextView: TextViewB2b = itemView.findViewById(R.id.description)

    override fun bind(data: CartExtraReturnDescription?) {
        super.bind(data)
        withData {
            titleTextView.text = title

            description?.let { it1 -> it1.applyToTextView(descriptionTextView) }
            // LinkMovementMethod makes taps on link spans in the text work. It is set on every
            // bind, even when the description is null.
            descriptionTextView.movementMethod = LinkMovementMethod.getInstance();
        }
    }
}
