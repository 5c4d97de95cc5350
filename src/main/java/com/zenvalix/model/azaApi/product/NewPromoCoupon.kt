/*
 * Serializable Gson model of a coupon: a name, a rich-text label, and a flag for rewards-program
 * coupons together with their own rich-text.
 */
package com.zenvalix.model.azaApi.product

import com.zenvalix.model.azaApi.config.SuperRichText
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NewPromoCoupon : Serializable {
    @SerializedName("name")
    val name: String? = null

    @SerializedName("couponLabel")
    val couponLabel: List<SuperRichText>? = null

    /**
     * False when the JSON omits the flag.
     */
    @SerializedName("isRewardsProgramCoupon")
    val isRewardsProgramCoupon: Boolean = false

    @SerializedName("rewardsProgramText")
    val rewardsProgramText: List<SuperRichText>? = null
}
