/*
 * Carries a button's text and link, which Gson fills from the "text" and "link" JSON keys. It can
 * be passed between Android components as a Parcelable, or serialized as a plain Serializable.
 */
package com.zenvalix.model.azaApi

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ButtonMessage(

    @SerializedName("text")
    val text: String?,

    @SerializedName("link")
    val link: String?
) :Parcelable, Serializable {

    /**
     * Reads the two strings back in the same order writeToParcel wrote them. A null text or link
     * therefore comes back as an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "")

    /**
     * Writes text first and link second; the Parcel constructor depends on this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(link)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ButtonMessage> {
        override fun createFromParcel(parcel: Parcel): ButtonMessage {
            return ButtonMessage(parcel)
        }

        override fun newArray(size: Int): Array<ButtonMessage?> {
            return arrayOfNulls(size)
        }
    }
}
