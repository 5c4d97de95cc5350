/*
 * Closed set of cart row actions sent through CartFragmentAdapterCallback, each carrying the data
 * its handler needs.
 */
package com.zenvalix.adapter.cart

import com.zenvalix.model.azaApi.cart.CartItem
import com.zenvalix.model.azaApi.productList.Product

sealed class CartFragmentAdapterEvent{
    data class AddToCart(val product: Product) : CartFragmentAdapterEvent()
    data class RemoveItem(val item: CartItem ) : CartFragmentAdapterEvent()
    data class ChangeQuantity(val item: CartItem, val increase: Boolean, val position: Int ) :
        CartFragmentAdapterEvent() {
        /**
         * Computed from the current quantity on every read: 3 becomes 4 when increasing and 2
         * otherwise, and it is not kept from dropping to zero or below.
         */
        val newQuantity: Int
            get() = item.quantity + if( increase )  1 else -1
    }
    data class ShowHideDeleteOption(val position: Int) : CartFragmentAdapterEvent()
    data class AddPoints(val points: Int) : CartFragmentAdapterEvent()
    data class AddCoupon(val coupon: String ) : CartFragmentAdapterEvent()
    object RemovePoints : CartFragmentAdapterEvent()
    object RemoveCoupon : CartFragmentAdapterEvent()

}
