/*
 * Shows a returns row with its title when the product has a returns description, and hides the row
 * otherwise. The click listener is set once in init and reads returnsUrl, which each bind with a
 * description overwrites.
 */
package com.zenvalix.fragment.product.viewHolder

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zenvalix.R
import com.zenvalix.model.azaApi.product.ProductDetails
import com.zenvalix.util.ui.textview.TextViewB2b

class ProductReturnsBlockViewHolder(
    parent: ViewGroup,
    openUrlAction: (url: String, title: Int) -> Unit
) :
    BaseProductDetailsViewHolder(parent, R.layout.view_holder_product_returns_block) {

    private val viewReturns: LinearLayout = itemView.findViewById(R.id.button_returns)
    private val textReturns: TextViewB2b = itemView.findViewById(R.id.text_returns)
    private var returnsUrl: String? = null

    init {
        viewReturns.setOnClickListener {
            // A null URL makes the click do nothing; otherwise the URL is opened with the returns
            // regulations string as its title.
            returnsUrl?.let { openUrlAction(it, R.string.regulations_of_e_returns) }
        }
    }

    override fun bind(data: ProductDetails?) {
        data?.returnsDescription?.let {
            viewReturns.visibility = View.VISIBLE
            textReturns.text = it.title
            returnsUrl = it.url

        } ?: kotlin.run {
            viewReturns.visibility = View.GONE
        }
    }
}
