/*
 * Cart operations as callers use them, each yielding a CartResponse. Products are identified by
 * productSizeId alone, where AzaApiRetrofitInterface takes a ProductSizeForCartRequest body, and
 * addProductToCart returns CartResponse rather than Response<CartResponse>.
 */
package com.zenvalix.services.aza

import com.zenvalix.model.azaApi.cart.CartResponse
import com.zenvalix.model.azaApi.cart.Coupon
import com.zenvalix.model.azaApi.checkout.AddressToCheckout
import io.reactivex.rxjava3.core.Single

interface CartApi {

    fun loadCart(isCartView: Boolean = false): Single<CartResponse>

    fun addProductToCart(productSizeId: Long): Single<CartResponse>

    fun deleteFromCart(productSizeId: Long): Single<CartResponse>

    fun changeQuantityOfProductInCart(productSizeId: Long, quantity: Int): Single<CartResponse>

    fun addCoupon(coupon: Coupon): Single<CartResponse>

    fun removeCoupon(): Single<CartResponse>

    fun addPoints(usePoints: Int): Single<CartResponse>

    fun removePoints(): Single<CartResponse>

    fun setAddressToCheckout(addressToCheckout: AddressToCheckout): Single<CartResponse>
}
