/*
 * Holds a product's coupon name, rich-text label and rewards-program text as read from JSON by
 * Gson.
 */
package com.zenvalix.model.azaApi.product

import com.zenvalix.model.azaApi.config.SuperRichText
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys stay false or null.
 */
data class ProductCoupon(
    @SerializedName("isRewardsProgramCoupon")
    var isRewardsProgramCoupon: Boolean = false,
    @SerializedName("rewardsProgramText")
    var rewardsProgramText: List<SuperRichText>? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("label")
    var couponLabel: List<SuperRichText>? = null

)
