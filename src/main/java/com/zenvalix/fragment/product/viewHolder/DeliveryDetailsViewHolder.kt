/*
 * Renders delivery information, given as a list of rich text segments, into one text view.
 */
package com.zenvalix.fragment.product.viewHolder

import android.view.ViewGroup
import com.zenvalix.R
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.model.azaApi.config.SuperRichText
import com.zenvalix.util.ui.textview.TextViewB2b

class DeliveryDetailsViewHolder(parent: ViewGroup) : BaseViewHolder<List<SuperRichText>>(parent, R.layout.view_holder_delivery) {

    private val textDelivery: TextViewB2b = itemView.findViewById(R.id.delivery)

    override fun bind(data: List<SuperRichText>?) {
        // A null list binds nothing, so a recycled holder keeps the text it had before.
        data?.let {
            it.applyToTextView(textDelivery)
        }
    }
}
