/*
 * Cart state mapped from the server response by Gson: items, prices, promotions, addresses, coupon
 * and optional display sections. Nested sections are nullable and stay null when their key is
 * missing, while several list fields start as empty lists. The only logic is isFreeShiping, which
 * compares the free-shipping threshold with the products total read from total_products_price.
 */
package com.zenvalix.model.azaApi.cart

import com.zenvalix.model.analitics.AnalyticsItem
import com.zenvalix.model.azaApi.address.InvoiceAddress
import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.model.azaApi.config.SuperRichText
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Cart : Serializable {

    @SerializedName("analytics")
    val analyticsItem: AnalyticsItem? = null

    @SerializedName("items")
    val cartItemList: List<CartItem> = ArrayList()

    @SerializedName("currency")
    val currency: String? = null

    @SerializedName("promoInfo")
    val promoInfo: List<PromoInfo> = ArrayList()

    @SerializedName("expectedShipment")
    val expectedShipment: String? = null

    @SerializedName("shippingDescription")
    val shippingDescription: ShippingDescription? = null

    @SerializedName("free_shipping_from")
    val freeShipingFromValue: Float = 0.toFloat()

    @SerializedName("hot_deal")
    val hotDeal: CartHotDeal? = null

    @SerializedName("customer_address")
    var shipmentAddress: ShipmentAddress? = null

    @SerializedName("additionalInfo")
    var additionalInfo: List<AdditionalInfo>? = null

    @SerializedName("promotionsList")
    val promotionsList: List<Promotion>? = null

    @SerializedName("coupon")
    var coupon: Coupon? = null

    @SerializedName("additional_promotion")
    var additionalPromotion: AdditionalPromotion? = null

    @SerializedName("return_section")
    val returnDescription: CartExtraReturnDescription? = null

    @SerializedName("shipment_section")
    val shipmentDescription: CartExtraShipmentDescription? = null

    /**
     * Read from total_price and kept apart from totalPrice; isFreeShiping never looks at it.
     */
    @SerializedName("total_price")
    val tp: Double = 0.0

    @SerializedName("total_products_count")
    var totalCount: Int = 0

    /**
     * Products total from total_products_price; private and exposed only through getTotalPrice.
     */
    @SerializedName("total_products_price")
    private val totalPrice: Double = 0.0

    @SerializedName("paypo_section")
    val payPoSection: PayPoSection? = null

    @SerializedName("extraProducts")
    val extraProducts = ArrayList<ExtraProduct>()

    @SerializedName("visibleExtraProducts")
    var isVisibleExtraProducts = false

    @SerializedName("invoice_address")
    var invoiceAddress: InvoiceAddress? = null

    @SerializedName("message")
    val message: String? = null

    @SerializedName("points")
    var points: Int? = null

    @SerializedName("pointsSection")
    var pointsSection: PointsSection? = null

    @SerializedName("disablePromotionDescription")
    val disablePromotionDescription: String? = null

    @SerializedName("productLimitInfo")
    val productLimitInfo: List<SuperRichText>? = null

    @SerializedName("productLimitError")
    val productLimitError: ProductLimit? = null

    /**
     * The comparison is strict. With a threshold of 200.0, a products total of 200.0 gives false
     * and 200.01 gives true. With the default threshold of 0, any positive total qualifies, but an
     * empty cart at 0.0 does not.
     */
    fun isFreeShiping(): Boolean {
        return freeShipingFromValue < getTotalPrice()
    }

    fun getTotalPrice(): Double {
        return totalPrice
    }
}
