/*
 * Models a delivery address with recipient names, street parts, phone and region data, which Gson
 * parses and which is passed around as a Parcelable or Serializable. It formats itself as display
 * text, as a geocoding query and as a short label. getAddressToCheck turns it, plus an optional
 * InvoiceAddress, into an AddressToCheckout, asking the PreferenceRepository from Koin whether an
 * invoice is wanted. The street, number, post and city fields are mutable so clearCity can blank
 * them. The Parcel read order must mirror writeToParcel.
 */
package com.zenvalix.model.azaApi.address

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.zenvalix.R
import com.zenvalix.model.azaApi.checkout.AddressToCheckout
import com.zenvalix.repository.PreferenceRepository
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ShipmentAddress(
    @SerializedName("id") val id: Long,
    //Imie
    @SerializedName("first_name") val firstName: String,
    //Nazwisko
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("street") var street: String?,
    @SerializedName("street_no") var street_no: String?,
    @SerializedName("street_no2") var street_no2: String?,
    @SerializedName("post") var post: String?,
    @SerializedName("city") var city: String?,
    @SerializedName("father_name") var fatherName: String,
    @SerializedName("country") val country: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("region") val region: String?,
    @SerializedName("district") val district: String?,
    private var isDefault: Boolean
) : Serializable, Parcelable, KoinComponent {

    /**
     * Resolved through Koin on each use, so getAddressToCheck needs Koin to be started. No field:
     * Gson would send a delegate field and leave it unset in the addresses it reads.
     */
    private val preferenceRepository: PreferenceRepository get() = get()

    /**
     * A null read for firstName, fatherName, region or district becomes "", so a parcelled null
     * region or district comes back as an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    )

    fun setDefault(isDefault: Boolean) {
        this.isDefault = isDefault
    }

    fun getShipmentAddressTextWithoutName(context: Context):
            String {
        // For street "Main", number "5", number2 "2", post "00-001" and city "X", this gives "Main
        // 5/2", then a new line with "00-001 X", then a line with the localized telephone label
        // and the phone.
        return "$street $street_no${if (street_no2?.isNotEmpty() == true) "/$street_no2" else ""}\n$post $city${
            String.format(
                "\n%s %s", context.getString(R.string.telephone_text), phone
            )
        }"
    }

    fun getShipmentAddressTextWithoutName(): String {
        // trimIndent drops the raw string's first and last blank lines and its indent, leaving
        // "\n$post\n$city". Post and city therefore go on separate lines, unlike the Context
        // overload, followed by "tel. " and the phone.
        return "$street $street_no${if (street_no2?.isNotEmpty() == true) "/$street_no2" else ""}${
            """
        
        $post
        $city
        """.trimIndent()
        }${
            String.format(
                "\ntel. %s", phone
            )
        }"
    }

    fun getShipmentAddressTextForGeo(): String {
        // A null or empty street_no2 adds no "/" suffix, so the example address gives "Main 5
        // 00-001, X".
        return "$street $street_no${if (street_no2?.isEmpty() == false) "/$street_no2" else ""} $post, $city"
    }

    fun getShortenedAddress(): String {
        // Formats as "city, street street_no", for example "X, Main 5".
        return String.format("%s, %s %s", city, street, street_no)
    }

    fun isComplete(): Boolean {
        // firstName and fatherName are non-null types and are not checked; street_no2, region and
        // district are optional.
        return lastName != null && street != null && street_no != null && post != null && city != null && phone != null && country != null
    }

    /**
     * The id, phone, region, district and default flag are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ShipmentAddress) {
            if (other.firstName != firstName) return false
            if (other.lastName != lastName) return false
            if (other.street != street) return false
            if (other.street_no != street_no) return false
            if (other.street_no2 != street_no2) return false
            if (other.post != post) return false
            if (other.city != city) return false
            if (other.fatherName != fatherName) return false
            if (other.country != country) return false

            return true
        }

        return false
    }

    /**
     * Clears the street-level fields along with the city, but leaves country, region, district and
     * phone as they are.
     */
    fun clearCity() {
        this.city = null
        this.street = null
        this.street_no = null
        this.street_no2 = null
        this.post = null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(street)
        parcel.writeString(street_no)
        parcel.writeString(street_no2)
        parcel.writeString(post)
        parcel.writeString(city)
        parcel.writeString(fatherName)
        parcel.writeString(country)
        parcel.writeString(phone)
        parcel.writeString(region)
        parcel.writeString(district)
        parcel.writeByte((if (isDefault) 1 else 0).toByte())
    }

    /**
     * The invoice branch is taken only when the preference asks for an invoice and an invoice
     * address is given. Otherwise vat_address is false and no company fields are passed. In both
     * branches, nullable recipient fields become "" and both rules flags are true.
     */
    fun getAddressToCheck(invoiceAddress: InvoiceAddress?) =
        if (preferenceRepository.wantInvoice() && invoiceAddress != null)
            /**
             * The company fields are copied from the invoice address as they are and may be null.
             */
            AddressToCheckout(
                firstName = firstName,
                lastName = lastName ?: "",
                fatherName = fatherName,
                phone = phone ?: "",
                street = street ?: "",
                street_no = street_no ?: "",
                street_no2 = street_no2 ?: "",
                post = post ?: "",
                city = city ?: "",
                country = country ?: "",
                region = region ?: "",
                district = district ?: "",
                vat_address = true,
                comp_name = invoiceAddress.name,
                comp_nip = invoiceAddress.nip,
                comp_street = invoiceAddress.street,
                comp_post = invoiceAddress.post,
                comp_city = invoiceAddress.city,
                comp_country = invoiceAddress.country,
                rules_regulations = true,
                rules_news = true
            )
        else
            AddressToCheckout(
                firstName = firstName,
                lastName = lastName ?: "",
                fatherName = fatherName,
                phone = phone ?: "",
                street = street ?: "",
                street_no = street_no ?: "",
                street_no2 = street_no2 ?: "",
                post = post ?: "",
                city = city ?: "",
                country = country ?: "",
                region = region ?: "",
                district = district ?: "",
                vat_address = false,
                rules_regulations = true,
                rules_news = true
            )

    override fun describeContents(): Int {
        return 0
    }

    // Always reported as default, regardless of the stored flag
    fun isDefault(): Boolean = true

    companion object CREATOR : Parcelable.Creator<ShipmentAddress> {
        override fun createFromParcel(parcel: Parcel): ShipmentAddress {
            return ShipmentAddress(parcel)
        }

        override fun newArray(size: Int): Array<ShipmentAddress?> {
            return arrayOfNulls(size)
        }
    }
}
