/*
 * Displays the product name in one text view, and shows the literal "Error" when the details or
 * the name are null.
 */
package com.zenvalix.fragment.product.viewHolder

import android.view.ViewGroup
import com.zenvalix.R
import com.zenvalix.model.azaApi.product.ProductDetails
import com.zenvalix.util.ui.textview.TextViewB2b

class ProductNameViewHolder(parent: ViewGroup) :
    BaseProductDetailsViewHolder(parent, R.layout.view_holder_product_name) {

    val textView = itemView.findViewById<TextViewB2b>(R.id.textName)

    override fun bind(data: ProductDetails?) {
        textView.text = data?.name ?: "Error"
    }
}
