/*
 * Holds one color variant of a product as mapped from JSON by Gson, plus two display values
 * derived from it. Call prepareColors before reading colorDrawable or isWhite: until then they
 * keep their defaults of null and false. toProduct turns the variant into a plain Product, using
 * zero for any missing id or price.
 */
package com.zenvalix.model.azaApi.productList

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.zenvalix.Application
import com.zenvalix.R
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProductColor : Serializable {

    @SerializedName("id")
    var id: Long? = null
        private set

    @SerializedName("images")
    val images = emptyList<String>()

    @SerializedName("color")
    var colorData: ColorData? = null
        private set

    @SerializedName("price")
    var price: Float? = null
        private set

    @SerializedName("sell_price")
    var sellPrice: Float? = null
        private set

    @SerializedName("hot_deal_product")
    var hotDealInfo: HotDealInfo? = null

    /**
     * Marked transient, so both Gson and Java serialization skip it, and it must be rebuilt with
     * prepareColors after deserializing.
     */
    @Transient
    var colorDrawable: GradientDrawable? = null

    var isWhite: Boolean = false

    data class ColorData(
        @SerializedName("img")
        val img: String?,
        @SerializedName("hex")
        val hex: String?
    ) : Serializable

    /**
     * Does nothing when colorData or its hex is null. The white test is an exact string match, so
     * "#ffffff" takes the else branch and gets a white drawable with isWhite false.
     */
    fun prepareColors() {
        colorData?.hex?.let { hex ->
            if (hex == "#FFFFFF") {
                isWhite = true
            } else {
                try {
                    val color = Color.parseColor(hex)
                    // mutate gives this variant its own drawable state, so setColor does not tint
                    // other views that use the same shape resource.
                    colorDrawable =
                        Application.instance.resources.getDrawable(R.drawable.circle_gray_shape).mutate() as GradientDrawable
                    colorDrawable!!.setColor(color)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                isWhite = false
            }
        }
    }

    /**
     * For example, a variant with id null and price 19.9 gives a Product with id 0 and price 19.9.
     */
    fun toProduct(): Product =
        Product().apply {
            id = this@ProductColor.id ?: 0L
            price = this@ProductColor.price ?: 0f
            sellPrice = this@ProductColor.sellPrice ?: 0f
            // Both photo fields take the first image, or none when images is empty.
            photoZoom = this@ProductColor.images.firstOrNull()
            photoGallery = this@ProductColor.images.firstOrNull()
        }
}
