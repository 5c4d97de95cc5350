package com.zenvalix.model.azaApi.cart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Coupon(
    @SerializedName("name")
    val name: String? = null
) : Serializable {
    @SerializedName("error")
    val error: String? = null

    /**
     * Set from the cart's own disablePromotionDescription when the coupon row is bound.
     */
    @Transient
    var redMessage: String? = null

    val disablePromotionDescription: String?
        get() = redMessage
}
