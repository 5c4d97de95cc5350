/*
 * Represents a product-list item that Gson reads from JSON or that is built from an IxleraProduct.
 * It converts the item into other forms: a trimmed Product copy, ProductData, RichProduct and a
 * product view URI. It also writes its prices to two TextViews.
 */
package com.zenvalix.model.azaApi.productList

import android.graphics.Paint
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zenvalix.R
import com.zenvalix.model.analitics.AnalyticsItem
import com.zenvalix.model.azaApi.config.SuperRichText
import com.zenvalix.model.azaApi.product.NewPromoCoupon
import com.zenvalix.model.azaApi.product.ProductData
import com.zenvalix.model.azaApi.product.ProductDetails
import com.zenvalix.model.azaApi.product.ProductLabel
import com.zenvalix.model.azaApi.product.ProductSize
import com.zenvalix.model.ixlera.model.IxleraProduct
import com.zenvalix.navigation.deeplink.uri.ProductViewUri
import com.zenvalix.util.helpers.PriceHelper
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Suppress("EqualsOrHashCode")
open class Product : Serializable {

    @SerializedName("id")
    var id: Long = 0

    @SerializedName("name")
    var name: String? = null

    /**
     * Gson fills this field from either the photo key or the photo_gallery key.
     */
    @SerializedName(value = "photo", alternate = ["photo_gallery"])
    var photoGallery: String? = null

    @SerializedName("photo_zoom")
    var photoZoom: String? = null

    @SerializedName("sell_price")
    var sellPrice: Float = 0F

    @SerializedName("price")
    var price: Float = 0F

    @SerializedName("product_code")
    var productCode: String? = null

    @SerializedName("ean")
    var ean: String? = null

    @SerializedName("pointsLabel")
    var pointsLabel: List<SuperRichText>? = null

    var correlationId: String? = null

    @SerializedName("product_of_the_day")
    var isProductOfTheDay: Boolean? = false

    @SerializedName("hasSizeTable")
    var hasSizeTable: Boolean? = true

    @SerializedName("willBeAvailable")
    var willBeAvailable: Boolean = true

    @SerializedName("sizes")
    var sizes: List<ProductSize>? = null

    @SerializedName("available_colors")
    var colors: List<ProductColor>? = null

    @SerializedName("labels")
    var labels: List<ProductLabel>? = null

    @SerializedName("are_sizes_unified")
    var areSizesUnified: Boolean = false

    @SerializedName("promoted_coupons")
    var promotedCoupons: List<NewPromoCoupon>? = null


    constructor()

    constructor(id: Long) {
        this.id = id
    }

    /**
     * With a sale, the regular value goes to sellPrice and the sale value to price. For example,
     * regular 100 and sale 80 give sellPrice 100 and price 80. Without a sale, only price is set
     * and sellPrice stays 0. priceValue and its value must be non-null or the !! throws.
     */
    constructor(product: IxleraProduct?) {
        if (product != null) {
            // A missing attributes id becomes -1, while productCode below becomes the text null.
            id = product.attributes?.id ?: -1L
            name = product.name
            photoGallery = product.imageUrl
            if (product.salePrice != null) {
                sellPrice = product.priceValue!!.value!!.toFloat()
                price = product.salePrice!!.value!!.toFloat()
            } else price = product.priceValue!!.value!!.toFloat()
            correlationId = product.correlationId
            productCode = product.attributes?.id.toString()
        }
    }

    /**
     * The new Product gets the ids, photos, prices, flags and the same sizes list reference. ean,
     * colors, labels, coupons, pointsLabel, correlationId and willBeAvailable keep their defaults.
     */
    fun simplify(): Product {
        Product().let {
            it.id = id
            it.name = name
            it.photoGallery = photoGallery
            it.photoZoom = photoZoom
            it.price = price
            it.sellPrice = sellPrice
            it.productCode = productCode
            it.isProductOfTheDay = isProductOfTheDay
            it.hasSizeTable = hasSizeTable
            it.areSizesUnified = areSizesUnified
            it.sizes = sizes
            return it
        }
    }

    fun toProductData() = ProductData(ProductDetails.fromProduct(this), null, null, null, AnalyticsItem())

    fun toRichProduct(
            analyticsItem: AnalyticsItem?
    ) = RichProduct().apply {
        insertData(this@Product)
        this.analyticsItem = analyticsItem
    }

    fun setPricesToTextViews(old: TextView?, current: TextView?) {
        // A price below sellPrice counts as a sale. For example, price 80 and sellPrice 100 show
        // 80 in the sale colour and 100 struck through.
        if (price < sellPrice) {
            current?.text = PriceHelper.getPriceText(price)
            current?.setTextColor(ContextCompat.getColor(current.context, R.color.sale_price))
            old?.text = PriceHelper.getPriceText(sellPrice)
            // The strike flag is added to current's paint flags, so current must be non-null here.
            old?.paintFlags = current!!.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            old?.visibility = View.VISIBLE
        } else {
            current?.text = PriceHelper.getPriceText(price)
            current?.setTextColor(ContextCompat.getColor(current.context, R.color.price))
            old?.visibility = View.GONE
        }
    }

    /**
     * Uses photoZoom when set, otherwise photoGallery or an empty string.
     */
    fun toProductUri() = ProductViewUri(id, photoZoom ?: photoGallery.orEmpty(), false)

    /**
     * Two Products are equal when id, productCode, ean and name all match.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Product ->  id == other.id && productCode == other.productCode && ean == other.ean && name == other.name
            else -> super.equals(other)
        }
    }

}
