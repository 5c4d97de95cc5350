/*
 * An RxJava flatMap step that, once a cart response arrives, switches the chain to the wishlist
 * fetch held by the activity's repository.
 */
package com.zenvalix.activity.main

import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.cart.CartResponse
import com.zenvalix.model.azaApi.wishlist.WishlistResponse
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class CartWishlistMapper(private val activity: MainActivity) : Function<AzaResponse<CartResponse>, SingleSource<out AzaResponse<WishlistResponse>>> {
    /**
     * The cart response is never read; its arrival only starts the wishlist request, so the two
     * calls run one after the other.
     */
    override fun apply(it: AzaResponse<CartResponse>): SingleSource<out AzaResponse<WishlistResponse>> =
        activity.wishlistRepository.featchWishlist()
}
