/*
 * Sale flag row holder; the inflated root is cast to the text view and bind renders the rich-text
 * list into it through applyToTextView.
 */
package com.zenvalix.adapter.product

import android.view.ViewGroup
import com.zenvalix.R
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.fragment.product.viewHolder.BaseViewHolder
import com.zenvalix.model.azaApi.config.SuperRichText
import com.zenvalix.util.ui.textview.TextViewB2b

class ProductListingSaleViewHolder(parent: ViewGroup) : BaseViewHolder<List<SuperRichText>>(parent, R.layout.sale_flag_view_holder) {

    val tvProductCountInfo: TextViewB2b = itemView as TextViewB2b

    override fun bind(data: List<SuperRichText>?) {
        // Null data skips rendering, so the view keeps any text from an earlier bind.
        data?.let {
            it.applyToTextView(tvProductCountInfo)
        }
    }

}
