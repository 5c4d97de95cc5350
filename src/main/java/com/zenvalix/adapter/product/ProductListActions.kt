/*
 * Adds a filter-change callback to the product card callbacks for a whole list.
 */
package com.zenvalix.adapter.product

import com.zenvalix.model.azaApi.productList.Filter

interface ProductListActions : ProductItemViewHolderActions {

    fun onFiltersChanged(filter: Filter?)

}
