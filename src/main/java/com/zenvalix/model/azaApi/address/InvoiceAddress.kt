/*
 * Holds a billing address (tax number nip, name, street, post, city, country) that Gson fills and
 * that Android passes between components as a Parcelable or Serializable. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so the two must change together.
 * The text helpers join fields with newlines. Equality compares only the text fields.
 */
package com.zenvalix.model.azaApi.address

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InvoiceAddress(
    @SerializedName("id") val id: Long,
    @SerializedName("nip") val nip: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("post") val post: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("country") val country: String?,
    private var isDefault: Boolean
) : Serializable, Parcelable {

    /**
     * Reads the id, then six strings, then one byte, where any nonzero byte means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    fun setDefault(aDefault: Boolean) {
        isDefault = aDefault
    }

    fun getNipAndAddressTextWithoutName(): String {
        // Null fields print as the text "null" through %s, so callers should check isComplete
        // first.
        return String.format("%s\n%s\n%s\n%s", nip, street, post, city)
    }

    fun getFullInfoText(): String {
        return String.format("%s\n%s\n%s\n%s\n%s", name, nip, street, post, city)
    }

    /**
     * Empty strings still count as present; only null fails.
     */
    fun isComplete(): Boolean {
        return nip != null && name != null && street != null && post != null && city != null && country != null
    }

    /**
     * The id and default flag are ignored, so two addresses with different ids but the same text
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is InvoiceAddress) {
            if (other.nip != nip) return false
            if (other.name != name) return false
            if (other.street != street) return false
            if (other.post != post) return false
            if (other.city != city) return false
            if (other.country != country) return false

            return true
        }

        return false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(nip)
        parcel.writeString(name)
        parcel.writeString(street)
        parcel.writeString(post)
        parcel.writeString(city)
        parcel.writeString(country)
        // Written as 1 or 0, which the Parcel constructor turns back into a Boolean.
        parcel.writeByte((if (isDefault) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    // Always reported as default, regardless of the stored flag
    fun isDefault(): Boolean = true

    companion object CREATOR : Parcelable.Creator<InvoiceAddress> {
        override fun createFromParcel(parcel: Parcel): InvoiceAddress {
            return InvoiceAddress(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceAddress?> {
            return arrayOfNulls(size)
        }

        /**
         * With every text field null, isComplete returns false for this address.
         */
        fun empty(): InvoiceAddress {
            return InvoiceAddress(
                id = 0,
                nip = null,
                name = null,
                street = null,
                post = null,
                city = null,
                country = null,
                isDefault = false
            )
        }
    }
}
