/*
 * Gson model of one ordered line as the returns API reports it. It carries warehouse, size and
 * order ids, the quantity, discounts and VAT, promotion and coupon details, its status, and three
 * prices. ItemToSend nests it to describe the item being returned.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

/**
 * Discounts and VAT are typed as whole numbers while the three prices are Double. The coupon and
 * parent ids are typed as String. Gson reads values into these types, so a fractional discount in
 * the JSON would not fit an Int field.
 */
class OrderItem(@SerializedName("id") var id: Int,
                @SerializedName("wh_id") var whId: Int,
                @SerializedName("size_id") var sizeId: Int,
                @SerializedName("order_id") var orderId: Int,
                @SerializedName("quantity") var quantity: Int,
                @SerializedName("discount") var discount: Int,
                @SerializedName("vat") var vat: Int,
                @SerializedName("points_discount") var pointsDiscount: Int,
                @SerializedName("promotion_discount") var promotionDiscount: Int,
                @SerializedName("coupon_id") var couponId: String,
                @SerializedName("currency") var currency: String,
                @SerializedName("promotion_name") var promotionName: String,
                @SerializedName("promotion_type") var promotionType: String,
                @SerializedName("parent_wh_order_item_id") var parentWhOrderItemId: String,
                @SerializedName("status") var status: String,
                @SerializedName("parent_order_item_id") var parentOrderItemId: String,
                @SerializedName("original_price") var originalPrice: Double,
                @SerializedName("sell_price") var sellPrice: Double,
                @SerializedName("price") var price: Double,
                @SerializedName("images") var images: List<String>)
