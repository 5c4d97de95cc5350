/*
 * Shows a ShippingDescription as two lines of text. Each line is a normal-weight label, then a
 * space, then an optional bold value. The second line is hidden when there is no description.
 */
package com.zenvalix.adapter.cart

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup

import com.zenvalix.R
import com.zenvalix.fragment.product.viewHolder.BaseDataViewHolder
import com.zenvalix.model.azaApi.cart.ShippingDescription
import com.zenvalix.util.SimpleSpanBuilder
import com.zenvalix.util.ui.textview.TextViewB2b

class DeliveryInfoItemViewHolder(parent: ViewGroup) :
    BaseDataViewHolder<ShippingDescription>(parent, R.layout.cart_list_delivery) {


    private val deliveryFromTV: TextViewB2b = itemView.findViewById(R.id.delivery_from)
    private val deliveryRemainingValue: TextViewB2b = itemView.findViewById(R.id.delivery_remaining_value)

    override fun bind(data: ShippingDescription?) {
        super.bind(data)
        withData {
            // Builds the text as title, a space, and titleValue in bold when it is present. For
            // example, title "Free delivery from" with titleValue "200" reads "Free delivery from
            // 200" with only "200" bold. A null title becomes empty, so the text then starts with
            // the space.
            deliveryFromTV.setText(
                SimpleSpanBuilder(title.orEmpty(), StyleSpan(Typeface.NORMAL))
                    .plus(SimpleSpanBuilder.Span(" ", StyleSpan(Typeface.NORMAL)))
                    .let { builder ->
                        if (titleValue != null) {
                            builder.plus(
                                SimpleSpanBuilder.Span(
                                    titleValue.orEmpty(), StyleSpan(Typeface.BOLD)
                                )
                            )
                        } else {
                            builder
                        }
                    }
                    .build()
            )
            // Without a description the whole second line is hidden, even if descriptionValue is
            // set.
            if (description != null) {
                deliveryRemainingValue.setText(
                    SimpleSpanBuilder(description.orEmpty(), StyleSpan(Typeface.NORMAL))
                        .plus(SimpleSpanBuilder.Span(" ", StyleSpan(Typeface.NORMAL)))
                        .let { builder ->
                            if (descriptionValue != null) {
                                builder.plus(
                                    SimpleSpanBuilder.Span(
                                        descriptionValue.orEmpty(), StyleSpan(Typeface.BOLD)
                                    )
                                )
                            } else {
                                builder
                            }
                        }
                        .build()
                )

                // Visibility is set in both branches because the same holder can be bound again
                // with other data and must not keep the previous state.
                deliveryRemainingValue.visibility = View.VISIBLE
            } else {
                deliveryRemainingValue.visibility = View.GONE
            }
        }
    }
}
