/*
 * Models a product's full detail as read from JSON by Gson: prices, descriptions, photos, sizes,
 * colors, coupons and rich-text labels, plus two unannotated properties, a Picasso target and a
 * hard-sell cursor. The cursor steps through hardSells via currentHardSell and nextHardSell.
 * toProduct and fromProduct convert to and from the lighter Product. They copy only the id, name,
 * ean, first photos, prices, sizes, product code, size-table and availability flags and points
 * label, and set no other field.
 */
package com.zenvalix.model.azaApi.product

import com.zenvalix.model.azaApi.config.SuperRichText
import com.zenvalix.model.azaApi.productList.HotDealProductInfo
import com.zenvalix.model.azaApi.productList.Product
import com.zenvalix.utils.safeGet
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProductDetails : Serializable {

    @SerializedName("id")
    var id: Long = 0

    @JvmField
    @SerializedName("slug")
    var slug: String? = null

    @JvmField
    @SerializedName("name")
    var name: String? = null

    @JvmField
    @SerializedName("description")
    var description: String? = null

    @SerializedName("disableDescription")
    var disableDescription: String? = null

    @JvmField
    @SerializedName("composition")
    var composition: String? = null

    @SerializedName("ean")
    var ean: String? = null

    @SerializedName("sizing_description")
    var sizing_description: String? = null

    @SerializedName("price")
    var price: Float = 0f

    @SerializedName("sell_price")
    var sellPrice: Float = 0f

    @SerializedName("promotion")
    var promotion: String? = null

    @JvmField
    @SerializedName("product_code")
    var productCode: String? = null

    @SerializedName(value = "product_coupon")
    var productCoupon: ProductCoupon? = null

    @SerializedName(value = "additional_promotion_text")
    var additional_promotion_text: String? = null

    @SerializedName(value = "hot_deal")
    var hotDeal: HotDealProductInfo? = null

    @SerializedName(value = "history_price")
    var historyPrice: List<SuperRichText>? = null

    @SerializedName("history_price_info")
    var historyPriceInfo: List<SuperRichText>? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("are_sizes_unified")
    var areSizesUnified: Boolean = false

    @SerializedName("type")
    var type: Int = 0

    @JvmField
    @SerializedName("photos_gallery")
    var photosGallery: List<String>? = null

    @SerializedName("photos_zoom")
    var photosZoom: List<String>? = null

    @SerializedName("shipping_description")
    var shippingDescription: DescriptionLink? = null

    @SerializedName("return_description")
    var returnsDescription: DescriptionLink? = null

    @SerializedName(value = "hasSizeTable")
    var hasSizeTable: Boolean = false

    @SerializedName(value = "willBeAvailable")
    var willBeAvailable: Boolean = false

    @SerializedName(value = "status")
    var disableStatus: Boolean = false

    @SerializedName("product_flag_info")
    var saleInfo: List<SuperRichText>? = null

    @JvmField
    @SerializedName("attributes")
    var attributes: ProductAttributes? = null

    @JvmField
    @SerializedName("colors")
    var colors: MutableList<ProductColor> = mutableListOf()

    @SerializedName("promoted_coupons")
    var promotedCoupons: MutableList<PromotedCoupon> = mutableListOf()

    /**
     * Gson binds this unannotated field by its own name, target.
     */
    var target: com.squareup.picasso.Target? = null

    @SerializedName("color_name")
    var colorName: String? = null

    @SerializedName("pointsLabel")
    var pointsLabel: List<SuperRichText>? = null

    @SerializedName("sizes")
    var sizes: MutableList<ProductSize> = mutableListOf()

    @SerializedName("sets")
    var sets: List<ProductInSet> = mutableListOf()

    @SerializedName("hardSells")
    var hardSells: List<HardSell> = mutableListOf()

    /**
     * Cursor into hardSells, starting at 0 so that currentHardSell first reads the first entry.
     */
    var currentHardSellPosition: Int = 0

    /**
     * True only when both photo lists hold two or more URLs. One photo in either list gives false,
     * as does any object built by fromProduct, whose lists hold one entry each.
     */
    val isFullyLoaded: Boolean
        get() = (photosGallery != null && photosGallery?.size!! > 1) && (photosZoom != null && photosZoom?.size!! > 1)

    /**
     * Pre-increments before reading, so the first call moves the cursor from 0 to 1 and returns
     * the second entry; the cursor advances even when that index yields nothing.
     */
    fun nextHardSell(): HardSell? = hardSells.safeGet(++currentHardSellPosition)

    fun currentHardSell(): HardSell? = hardSells.safeGet(currentHardSellPosition)

    /**
     * Needs photosZoom and photosGallery to be non-null, since both are dereferenced with !!. An
     * empty list gives a null photo; otherwise the list's first URL is used.
     */
    fun toProduct(): Product {
        val product = Product()
        product.id = this.id
        product.name = this.name
        product.ean = this.ean
        product.photoZoom = if (photosZoom!!.size > 0) photosZoom!![0] else null
        product.photoGallery = if (photosGallery!!.size > 0) photosGallery!![0] else null
        product.price = price
        product.sellPrice = sellPrice
        product.sizes = sizes
        product.productCode = productCode
        product.hasSizeTable = hasSizeTable
        product.willBeAvailable = willBeAvailable
        product.pointsLabel = pointsLabel
        return product
    }

    companion object {

        /**
         * Wraps each photo in a one-element list, turning a missing photo into an empty string; a
         * null size list becomes a new empty list and a null hasSizeTable becomes false. A round
         * trip through toProduct therefore returns an empty string, not null, for a missing photo.
         */
        fun fromProduct(product: Product) = ProductDetails().apply {
            id = product.id
            name = product.name
            ean = product.ean
            photosZoom = listOf(product.photoZoom ?: "")
            photosGallery = listOf(product.photoGallery ?: "")
            price = product.price
            sellPrice = product.sellPrice
            sizes = product.sizes as MutableList<ProductSize>? ?: mutableListOf()
            productCode = product.productCode
            hasSizeTable = product.hasSizeTable ?: false
            willBeAvailable = product.willBeAvailable
            pointsLabel = product.pointsLabel
        }
    }
}
