/*
 * Carries one promotion entry from the API as Gson fields and passes it between Android components
 * as a Parcelable. The parcel constructor reads the same five values, in the same order, that
 * writeToParcel writes, and CREATOR sends Android's unparceling to that constructor.
 * promotionListInfo is not written to the parcel, so an instance rebuilt from a parcel holds its
 * default null there.
 */
package com.zenvalix.model.azaApi.cart

import android.os.Parcel
import android.os.Parcelable
import com.zenvalix.model.azaApi.config.SuperRichText
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoInfo(
        @SerializedName("description")
        val description: SuperRichText?,
        @SerializedName("value")
        val stringValue: SuperRichText?,
        @SerializedName("title")
        val title: SuperRichText?,
        @SerializedName("longTitle")
        val longTitle: List<SuperRichText>?,
        @SerializedName("hasSeparator")
        var hasSeparator: Boolean = false,
        @SerializedName("promotionListInfo")
        var promotionListInfo: List<ExtraProduct>? = null
) : Parcelable, Serializable {
        /**
         * Reads description, stringValue, title, longTitle and then the separator byte. Any
         * nonzero byte counts as true, and a list written as null reads back as null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readParcelable(SuperRichText::class.java.classLoader),
                parcel.readParcelable(SuperRichText::class.java.classLoader),
                parcel.readParcelable(SuperRichText::class.java.classLoader),
                parcel.createTypedArrayList(SuperRichText.CREATOR),
                parcel.readByte() != 0.toByte()) {
        }

        // Sum of the parts' hashes; promotionListInfo is not part of it
        override fun hashCode(): Int {
                // Because the parts are added, reordering longTitle leaves the hash unchanged, and
                // each null adds 0. For example, two texts hashing to 3 and 5 contribute 8.
                // Overflow wraps silently.
                return (description?.hashCode() ?: 0) +
                        (stringValue?.hashCode() ?: 0) +
                        (title?.hashCode() ?: 0) +
                        hasSeparator.hashCode() +
                        (longTitle?.map { it.hashCode() }?.sum() ?: 0)
        }

        /**
         * Any change to this order must be mirrored in the parcel constructor's read order, or
         * fields will be read into the wrong slots.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(description, flags)
                parcel.writeParcelable(stringValue, flags)
                parcel.writeParcelable(title, flags)
                parcel.writeTypedList(longTitle)
                parcel.writeByte(if (hasSeparator) 1 else 0)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<PromoInfo> {
                override fun createFromParcel(parcel: Parcel): PromoInfo {
                        return PromoInfo(parcel)
                }

                override fun newArray(size: Int): Array<PromoInfo?> {
                        return arrayOfNulls(size)
                }
        }

}
