/*
 * Hot-deal block of the cart: its own item list, which starts empty, a rich-text label, and an end
 * date kept as an unparsed string.
 */
package com.zenvalix.model.azaApi.cart

import com.zenvalix.model.azaApi.config.SuperRichText
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CartHotDeal(

    @SerializedName("items")
    val cartItemList: List<CartItem> = ArrayList(),

    @SerializedName("label")
    val label: List<SuperRichText>? = null,

    @SerializedName("date_to")
    val dateTo: String? = null
) : Serializable
