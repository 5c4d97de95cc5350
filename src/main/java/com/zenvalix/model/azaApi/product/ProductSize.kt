/*
 * Holds one size option of a product. Gson fills it from the JSON keys named in the annotations,
 * and it can be passed between Android components as a Parcelable or a Serializable.
 */
package com.zenvalix.model.azaApi.product

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductSize(
    @SerializedName("id") val id: Long,
    @SerializedName("available") val available: Int,
    @SerializedName("size") val size: String,
    @SerializedName("decoded_size") val decodedSize: String,
    @SerializedName("decoded_size_unified") val decodedSizeUnified: String?,
    @SerializedName("description_labels") val descriptionLabels: List<DescriptionLabel>
) : Parcelable, Serializable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. Missing strings become
     * empty, so a null decodedSizeUnified comes back as "", and a missing label list becomes an
     * empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createTypedArrayList(DescriptionLabel.CREATOR) ?: listOf()
    )

    /**
     * Field order here must match the parcel constructor, or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(available)
        parcel.writeString(size)
        parcel.writeString(decodedSize)
        parcel.writeString(decodedSizeUnified)
        parcel.writeTypedList(descriptionLabels)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductSize> {
        override fun createFromParcel(parcel: Parcel): ProductSize {
            return ProductSize(parcel)
        }

        override fun newArray(size: Int): Array<ProductSize?> {
            return arrayOfNulls(size)
        }
    }
}
