/*
 * Serializable wishlist model that holds analytics data and product items read from JSON, and
 * checks whether a product id is among those items.
 */
package com.zenvalix.model.azaApi.wishlist

import com.zenvalix.model.analitics.AnalyticsItem
import com.zenvalix.model.azaApi.productList.Product
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Wishlist : Serializable {
    @SerializedName("analytics")
    var analyticsItem: AnalyticsItem? = null

    @SerializedName("items")
    val wishlistItems: List<Product> = emptyList()

    /**
     * Scans the items in order and returns true at the first product whose id matches; an empty
     * list returns false.
     */
    fun isInWishlist(id: Long): Boolean {
        for (item in wishlistItems) {
            if (item.id == id) {
                return true
            }
        }
        return false
    }
}
