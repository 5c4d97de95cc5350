/*
 * Wishlist calls, each returning a Single of WishlistResponse: load the list, add or delete one
 * product by id, or add or delete a batch described by ProductsToChangeInWishlist.
 */
package com.zenvalix.services.aza

import com.zenvalix.model.azaApi.wishlist.ProductsToChangeInWishlist
import com.zenvalix.model.azaApi.wishlist.WishlistResponse
import io.reactivex.rxjava3.core.Single

interface WishlistApi {

    fun loadWishlist(): Single<WishlistResponse>

    fun addProductToWishlist(productId: Long): Single<WishlistResponse>

    fun addProductsToWishlist(productsToChangeInWishlist: ProductsToChangeInWishlist): Single<WishlistResponse>

    fun deleteProductsFromWishlist(productsToChangeInWishlist: ProductsToChangeInWishlist): Single<WishlistResponse>

    fun deleteFromWishList(productId: Long): Single<WishlistResponse>
}
