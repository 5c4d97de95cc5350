/*
 * A provider of SearchProduct items whose subclasses must handle a tap on a product.
 */
package com.zenvalix.adapter

import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.model.azaApi.search.SearchProduct

abstract class SearchedProductAdapterProvider : BaseAdapterProvider<SearchProduct>() {

    abstract fun onProductClicked(product: SearchProduct)

}
