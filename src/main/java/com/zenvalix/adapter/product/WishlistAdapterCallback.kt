/*
 * Actions the wishlist adapter hands back to its host, each carrying the chosen product.
 */
package com.zenvalix.adapter.product

import com.zenvalix.model.azaApi.productList.RichProduct

interface WishlistAdapterCallback {
    fun deleteProduct(item: RichProduct)

    fun showProductSizeAdapter(item: RichProduct)

    fun showProductView(item: RichProduct)
}
