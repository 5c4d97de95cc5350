/*
 * Pairs a coupon code with its display text; only the text can be reassigned.
 */
package com.zenvalix.model.azaApi.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromotedCoupon(
    @SerializedName("text")
    var text: String,
    @SerializedName("coupon")
    val coupon: String
) : Serializable
