/*
 * Holds two optional promoted coupons from the cart response, keyed under_cart and under_coupon;
 * either stays null when its key is absent.
 */
package com.zenvalix.model.azaApi.cart

import com.zenvalix.model.azaApi.product.PromotedCoupon
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AdditionalPromotion : Serializable {

    @SerializedName("under_cart")
    var under_cart: PromotedCoupon? = null

    @SerializedName("under_coupon")
    var under_coupon: PromotedCoupon? = null
}
