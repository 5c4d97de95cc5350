/*
 * Wraps one of several kinds of cart list entry in a single object: each constructor fills one
 * payload field (the points constructor also fills intData) and leaves the rest null. The is*
 * checks report which field is set, and the two comparison methods only match entries that carry
 * the same kind of payload. equals decides whether two entries are the same entry, while
 * areTheSame also compares contents, such as the quantity and price of cart lines. Entries built
 * from a Bar, rich text or a PayPo section have no check here, so both methods return false for
 * them.
 */
package com.zenvalix.adapter.cart

import com.zenvalix.model.azaApi.cart.CartExtraReturnDescription
import com.zenvalix.model.azaApi.cart.CartExtraShipmentDescription
import com.zenvalix.model.azaApi.cart.CartHotDeal
import com.zenvalix.model.azaApi.cart.CartItem
import com.zenvalix.model.azaApi.cart.PayPoSection
import com.zenvalix.model.azaApi.cart.PointsSection
import com.zenvalix.model.azaApi.cart.Promotion
import com.zenvalix.model.azaApi.config.Bar
import com.zenvalix.model.azaApi.config.SuperRichText

class CartSectionItem {
    var cart: CartItem? = null
    var promotion: Promotion? = null
    var otherData: String? = null
    var extraReturn: CartExtraReturnDescription? = null
    var extraShipment: CartExtraShipmentDescription? = null
    var pointsSection: PointsSection? = null
    var intData: Int? = null
    var hotDeal: CartHotDeal? = null
    var richText: List<SuperRichText>? = null
    var payPo: PayPoSection? = null
    var bar: Bar? = null

    constructor(promotionItem: Promotion) {
        this.promotion = promotionItem
    }

    constructor(bar: Bar) {
        this.bar = bar
    }

    constructor(cartItem: CartItem) {
        this.cart = cartItem
    }

    /**
     * A null string leaves every payload null, so isOther is false and the entry matches nothing
     * in either comparison.
     */
    constructor(data: String?) {
        this.otherData = data
    }

    constructor(hotDeal: CartHotDeal) {
        this.hotDeal = hotDeal
    }

    constructor(text: List<SuperRichText>) {
        this.richText = text
    }

    constructor(payPo: PayPoSection) {
        this.payPo = payPo
    }

    /**
     * points may be null; equals then never matches this entry, but areTheSame does match it
     * against another points entry whose value is also null.
     */
    constructor(
        pointsSection: PointsSection,
        points: Int?
    ) {
        this.pointsSection = pointsSection
        this.intData = points
    }

    constructor(extraData: CartExtraReturnDescription) {
        this.extraReturn = extraData
    }

    constructor(extraData: CartExtraShipmentDescription) {
        this.extraShipment = extraData
    }

    fun isCart(): Boolean {
        return cart != null
    }

    fun isPromotion(): Boolean {
        return promotion != null
    }

    fun isOther(): Boolean {
        return otherData != null
    }

    fun isExtraReturn(): Boolean {
        return extraReturn != null
    }

    fun isExtraShipment(): Boolean {
        return extraShipment != null
    }

    fun isPointsSection(): Boolean {
        return pointsSection != null
    }

    fun isHotDeal(): Boolean {
        return hotDeal != null
    }

    // Whether both entries stand for the same section item (cart lines by size and product)
    fun equals(other: CartSectionItem): Boolean {
        // Each branch needs both sides to carry the same kind of payload; mixed kinds fall through
        // to false.
        if (this.isCart() && other.isCart()) {
            return (this.cart!!.sizeId == other.cart!!.sizeId)
                    && (this.cart!!.productId == other.cart!!.productId)
        }
        if (this.isPromotion() && other.isPromotion()) {
            return this.promotion!!.title == other.promotion!!.title
        }
        if (this.isOther() && other.isOther()) {
            return this.otherData == other.otherData
        }

        if (this.isExtraShipment() && other.isExtraShipment()) {
            return this.extraShipment == other.extraShipment
        }

        if (this.isExtraReturn() && other.isExtraReturn()) {
            return this.extraReturn == other.extraReturn
        }

        if (this.isPointsSection() && other.isPointsSection())
            // intData must be non-null: two equal sections that both have null points give false.
            return this.pointsSection == other.pointsSection && this.intData != null && this.intData == other.intData
        if (this.isHotDeal() && other.isHotDeal()) {
            return this.hotDeal == other.hotDeal
        }
        return false
    }

    // Whether the contents match too (cart lines also by quantity and price)
    fun areTheSame(other: CartSectionItem): Boolean {
        if (this.isCart() && other.isCart()) {
            return (this.cart!!.sizeId == other.cart!!.sizeId)
                    && (this.cart!!.productId == other.cart!!.productId)
                    && (this.cart!!.quantity == other.cart!!.quantity)
                    && (this.cart!!.price == other.cart!!.price)
        }
        if (this.isPromotion() && other.isPromotion()) {
            return this.promotion!!.title == other.promotion!!.title
        }
        // With ||, a mix of other and non-other gives false, because the non-other side has a null
        // otherData. It gives true only when both strings are equal and non-null.
        if (this.isOther() || other.isOther()) return this.otherData?.let { it == other.otherData }
            ?: false
        // Unlike equals, null points on both sides count as the same here.
        if (this.isPointsSection() && other.isPointsSection())
            return this.pointsSection == other.pointsSection && this.intData == other.intData
        // Extra return, extra shipment and hot deal entries always reach this line, so they never
        // count as the same.
        return false
    }
}
