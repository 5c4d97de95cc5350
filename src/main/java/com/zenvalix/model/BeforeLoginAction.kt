package com.zenvalix.model

import com.zenvalix.model.azaApi.wishlist.ProductsToChangeInWishlist
import com.google.gson.Gson

/**
 * productId defaults to -1 when the action carries only a product list.
 */
data class BeforeLoginAction(
    val type: ActionType,
    val productId: Long = -1,
    val sizeId: Long? = null,
    var productsListChangeIn: ProductsToChangeInWishlist? = null
) {

    /** Serializes the product list to JSON, or returns null when there is none. */
    fun joinList(): String? = productsListChangeIn?.let { Gson().toJson(it) }

    /**
     * A null string leaves the current list unchanged; returns this for chaining.
     */
    fun loadList(list: String?) = apply {
        list?.let {del->
            productsListChangeIn = Gson().fromJson(del, ProductsToChangeInWishlist::class.java)
        }
    }
}
