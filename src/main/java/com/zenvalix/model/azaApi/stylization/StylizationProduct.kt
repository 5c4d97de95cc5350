/*
 * Gson-mapped product of a stylization set that can also be passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must keep the same field order, and
 * toProduct converts it to the app's Product model for code that expects that type.
 */
package com.zenvalix.model.azaApi.stylization

import android.os.Parcel
import android.os.Parcelable

import com.zenvalix.model.azaApi.product.ProductSize
import com.zenvalix.model.azaApi.productList.Product
import com.google.gson.annotations.SerializedName

data class StylizationProduct(
    @SerializedName("product_id")
    val productId: Long,
    @SerializedName("price")
    val price: Float,
    @SerializedName("sell_price")
    val sell_price: Float,

    @SerializedName("are_sizes_unified")
    val areSizesUnified: Boolean,
    @SerializedName("img")
    val img: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("sizes")
    val sizes: List<ProductSize>,
    @SerializedName("slug")
    val slug: String
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; a null string comes back as
     * empty and a null size list as an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt() == 1,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createTypedArrayList(ProductSize.CREATOR) ?: emptyList(),
        parcel.readString() ?: ""
    )

    /**
     * Copies matching fields onto a fresh Product; img goes into photoGallery, and slug is not
     * carried over.
     */
    fun toProduct(): Product {
        val product = Product()
        product.id = productId
        product.price = price
        product.sellPrice = sell_price
        product.areSizesUnified = areSizesUnified
        product.photoGallery = img
        product.name= name
        product.sizes = sizes
        return product
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(productId)
        parcel.writeFloat(price)
        parcel.writeFloat(sell_price)
        // The boolean is written as 1 or 0, matching the == 1 check when reading.
        parcel.writeInt(if (areSizesUnified) 1 else 0)
        parcel.writeString(img)
        parcel.writeString(name)
        parcel.writeTypedList(sizes)
        parcel.writeString(slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StylizationProduct> {
        override fun createFromParcel(parcel: Parcel): StylizationProduct {
            return StylizationProduct(parcel)
        }

        override fun newArray(size: Int): Array<StylizationProduct?> {
            return arrayOfNulls(size)
        }
    }
}
