/*
 * Callbacks a product card uses to pass image, wishlist and coupon taps to its host.
 */
package com.zenvalix.adapter.product

import com.zenvalix.model.azaApi.productList.ProductColor

interface ProductItemViewHolderActions {

    fun goToProductView(productColor: ProductColor, position: Int)

    fun onWishlistButtonClicked(product: ProductColor, position: Int)

    fun onCouponClicked(coupon: String)
}
