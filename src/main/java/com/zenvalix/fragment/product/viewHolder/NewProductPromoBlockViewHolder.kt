/*
 * Binds a product's promotion text and its optional additional promotion text into two text views,
 * showing the second view only when that text is present.
 */
package com.zenvalix.fragment.product.viewHolder

import android.view.View
import android.view.ViewGroup
import com.zenvalix.R
import com.zenvalix.model.azaApi.product.ProductDetails
import com.zenvalix.util.ui.textview.TextViewB2b

class NewProductPromoBlockViewHolder(parent: ViewGroup) : BaseProductDetailsViewHolder(parent, R.layout.view_holder_product_promo_block) {

    private val textPromoDescription: TextViewB2b = itemView.findViewById(R.id.text_promo)
    private val textAdditionalDescription: TextViewB2b = itemView.findViewById(R.id.text_additional)

    fun getTextPromoDescription(): TextViewB2b = textPromoDescription
    fun getTextAdditionalDescription(): TextViewB2b = textAdditionalDescription

    override fun bind(data: ProductDetails?) {
        textPromoDescription.text = data?.promotion
        // The run branch hides the view when data or additional_promotion_text is null; an empty
        // string still counts as present and is shown.
        data?.let { it.additional_promotion_text?.let {
            textAdditionalDescription.text = it
            textAdditionalDescription.visibility = View.VISIBLE
        } } ?: run {
            textAdditionalDescription.visibility = View.GONE
        }

    }
}
