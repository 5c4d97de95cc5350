/*
 * Wraps a cart with an optional bar and analytics item; the cart must be passed to the
 * constructor, while the other two default to null.
 */
package com.zenvalix.model.azaApi.cart

import com.zenvalix.model.analitics.AnalyticsItem
import com.zenvalix.model.azaApi.config.Bar
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CartData(

    @SerializedName("cart")
    val cart: Cart,

    @SerializedName("bar")
    val bar: Bar? = null,

    @SerializedName("analytics")
    val analyticsItem: AnalyticsItem? = null
) : Serializable
