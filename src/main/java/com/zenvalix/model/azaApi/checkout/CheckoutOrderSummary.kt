/*
 * Gson target for the checkout summary: the order, its descriptive text blocks and a list of
 * promotion entries, each left null when absent from the JSON.
 */
package com.zenvalix.model.azaApi.checkout

import com.zenvalix.model.azaApi.cart.PromoInfo
import com.zenvalix.model.azaApi.orders.Order
import com.google.gson.annotations.SerializedName

class CheckoutOrderSummary {

    @SerializedName("order")
    var order: Order? = null

    @SerializedName("content")
    var content: OrderSummaryDescription? = null

    @SerializedName("promoInfo")
    var promoInfo: List<PromoInfo>? = null
}
