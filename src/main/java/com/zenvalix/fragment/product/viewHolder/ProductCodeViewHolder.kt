/*
 * Shows the product code after a localized label.
 */
package com.zenvalix.fragment.product.viewHolder

import android.view.ViewGroup
import com.zenvalix.R
import com.zenvalix.model.azaApi.product.ProductDetails
import com.zenvalix.util.ui.textview.TextViewB2b

/**
 * Rysuje informacje o kodzie produktu
 */
class ProductCodeViewHolder(parent: ViewGroup) :
    BaseProductDetailsViewHolder(parent, R.layout.view_holder_product_code) {
    val textView = itemView.findViewById<TextViewB2b>(R.id.textCode)
    override fun bind(data: ProductDetails?) {
        // The text is the template string, then a space, then productCode, read from the data at
        // each bind.
        textView.text = "${itemView.context.getString(R.string.product_code_template)} ${data?.productCode}"
    }
}
