/*
 * Maps a product's hot deal from JSON: coupon name, end date kept as a raw string, used, qty and
 * price.
 */
package com.zenvalix.model.azaApi.productList

import com.google.gson.annotations.SerializedName

data class HotDealProductInfo(
        @SerializedName("coupon_name") var name: String,
        @SerializedName("date_to") var dateTo: String,
        @SerializedName("used") var used: Int,
        @SerializedName("qty") var qty: Int,
        @SerializedName("hot_deal_price") var price: Float
)
