/*
 * Holds a server message with its type string and an optional button, and makes it Parcelable so
 * it can be passed through Android bundles.
 */
package com.zenvalix.model.azaApi

import android.os.Parcel
import android.os.Parcelable

import com.zenvalix.model.enums.NewResponseStatus
import com.google.gson.annotations.SerializedName

data class BaseResponseMessage(
    @SerializedName("type")
    val type: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("button")
    var button: ButtonMessage?
): Parcelable {
    val responseType: NewResponseStatus?
        get() = NewResponseStatus.fromString(type)

    /**
     * Reads the fields in the same order writeToParcel writes them; a null string becomes empty
     * rather than failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable(ButtonMessage::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(message)
        parcel.writeParcelable(button, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up that name to rebuild instances from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BaseResponseMessage> {
        override fun createFromParcel(parcel: Parcel): BaseResponseMessage {
            return BaseResponseMessage(parcel)
        }

        override fun newArray(size: Int): Array<BaseResponseMessage?> {
            return arrayOfNulls(size)
        }
    }

}
