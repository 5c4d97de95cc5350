/*
 * Shows a product's pointsLabel rich text in a single text view.
 */
package com.zenvalix.fragment.product.viewHolder

import android.view.ViewGroup
import com.zenvalix.R
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.model.azaApi.product.ProductDetails
import com.zenvalix.util.ui.textview.TextViewB2b

class NewPointsViewHolder(parent: ViewGroup) :
    BaseProductDetailsViewHolder(parent, R.layout.view_holder_product_loyal_points) {

    private val textView: TextViewB2b = itemView.findViewById(R.id.text)

    override fun bind(data: ProductDetails?) {
        // Without details or a pointsLabel, the view keeps whatever text it already had.
        data?.pointsLabel?.let {
            it.applyToTextView(textView)
        }
    }
}
