/*
 * A row with one button that calls openSizeTableAction on each click; it overrides no bind, so it
 * shows no product data.
 */
package com.zenvalix.fragment.product.viewHolder

import android.view.ViewGroup
import android.widget.LinearLayout
import com.zenvalix.R

class ProductSizeTable(
    parent: ViewGroup,
    openSizeTableAction: () -> Unit
) : BaseProductDetailsViewHolder(parent, R.layout.view_holder_product_size_table) {

    private val buttonProductSizeTable: LinearLayout = itemView.findViewById(R.id.button_size_table)

    init {
        buttonProductSizeTable.setOnClickListener { openSizeTableAction() }
    }
}
