/*
 * Order line item parsed from JSON by Gson and passed between Android components as a Parcelable.
 * The parcel constructor reads fields in the order writeToParcel writes them, and CREATOR rebuilds
 * instances from parcels. toProduct converts the line into a catalog Product using unit prices
 * rather than line totals.
 */
package com.zenvalix.model.azaApi.orders

import android.os.Parcel
import android.os.Parcelable
import com.zenvalix.model.azaApi.config.SuperRichText
import com.zenvalix.model.azaApi.productList.Product
import com.google.gson.annotations.SerializedName

data class OrderProduct(

    @SerializedName("quantity")
    val quantity: Int,

    @SerializedName("price")
    val price: Float,

    @SerializedName("originalPrice")
    val originalPrice: Float,

    @SerializedName("singlePrice")
    val singlePrice: Float,

    @SerializedName("singleOriginalPrice")
    val singleOriginalPrice: Float,

    @SerializedName("currency")
    val currency: String?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("product_code")
    var productCode: String?,

    @SerializedName("product_id")
    val productId: Long = 0L,

    @SerializedName("size")
    val size: String?,

    @SerializedName("decoded_size")
    val decodedSize: String?,

    @SerializedName("decoded_size_unified")
    val decodedSizeUnified: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("photo_zoom")
    val photoZoom: String?,

    @SerializedName("photo_gallery")
    val photoGallery: String?,

    @SerializedName("color")
    val color: String?,

    @SerializedName("pointsLabel")
    val pointsLabel: List<SuperRichText>?

) : Parcelable {

    /**
     * Must read every field in the same order and type as writeToParcel, since one mismatch shifts
     * all later values; pointsLabel is rebuilt as a typed list through SuperRichText's creator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(SuperRichText)
        ) {
    }

    /**
     * Only unit prices carry over: with quantity 2, singleOriginalPrice 12.0 and singlePrice 10.0,
     * the Product gets price 12.0 and sellPrice 10.0, while quantity and line totals are dropped.
     */
    fun toProduct(): Product {
        return Product().apply {
            id = productId
            name = title
            // Qualified with this@OrderProduct because inside apply the bare name would resolve to
            // the Product's own property.
            photoGallery = this@OrderProduct.photoGallery
            photoZoom = this@OrderProduct.photoZoom
            price = singleOriginalPrice
            sellPrice = singlePrice
            this.pointsLabel = this@OrderProduct.pointsLabel
        }
    }

    /**
     * This write order defines the parcel layout; a new field must be added at the same position
     * here and in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(quantity)
        parcel.writeFloat(price)
        parcel.writeFloat(originalPrice)
        parcel.writeFloat(singlePrice)
        parcel.writeFloat(singleOriginalPrice)
        parcel.writeString(currency)
        parcel.writeString(status)
        parcel.writeString(productCode)
        parcel.writeLong(productId)
        parcel.writeString(size)
        parcel.writeString(decodedSize)
        parcel.writeString(decodedSizeUnified)
        parcel.writeString(title)
        parcel.writeString(photoZoom)
        parcel.writeString(photoGallery)
        parcel.writeString(color)
        parcel.writeTypedList(pointsLabel)
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR by name to rebuild an OrderProduct from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<OrderProduct> {
        override fun createFromParcel(parcel: Parcel): OrderProduct {
            return OrderProduct(parcel)
        }

        /**
         * Returns a null-filled array of the requested length for the platform to fill.
         */
        override fun newArray(size: Int): Array<OrderProduct?> {
            return arrayOfNulls(size)
        }
    }



}
