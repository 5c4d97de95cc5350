/*
 * Shows a delivery row with its title when the product has a shipping description, and hides the
 * row otherwise. The click listener is set once in init and reads deliveryUrl, which each bind
 * with a description overwrites.
 */
package com.zenvalix.fragment.product.viewHolder

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zenvalix.R
import com.zenvalix.model.azaApi.product.ProductDetails
import com.zenvalix.util.ui.textview.TextViewB2b

class ProductShipmentBlockViewHolder(
    parent: ViewGroup,
    openUrlAction: (url: String, title: Int) -> Unit
) : BaseProductDetailsViewHolder(parent, R.layout.view_holder_product_shipment_block) {

    private val viewDelivery: LinearLayout = itemView.findViewById(R.id.button_delivery)
    private val textDelivery: TextViewB2b = itemView.findViewById(R.id.text_delivery)
    private var deliveryUrl: String? = null

    init {
        viewDelivery.setOnClickListener {
            // A null URL makes the click do nothing; otherwise the URL is opened with the delivery
            // string as its title.
            deliveryUrl?.let { openUrlAction(it, R.string.delivery) }
        }

    }

    override fun bind(data: ProductDetails?) {
        data?.shippingDescription?.let {
            viewDelivery.visibility = View.VISIBLE
            textDelivery.text = it.title
            deliveryUrl = it.url
        } ?: kotlin.run {
            viewDelivery.visibility = View.GONE
        }
    }
}
