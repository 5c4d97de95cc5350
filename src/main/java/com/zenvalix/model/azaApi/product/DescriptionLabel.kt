/*
 * Label and value pair that Gson fills from JSON and that can be passed between Android components
 * as a Parcelable or a Serializable.
 */
package com.zenvalix.model.azaApi.product

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DescriptionLabel(
    @SerializedName("label") val label: String?,
    @SerializedName("value") val objectValue: String?
) : Parcelable, Serializable {
    /**
     * Reads the two strings in the same order writeToParcel writes them, label first; changing the
     * order on only one side would swap the fields.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(objectValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DescriptionLabel> {
        override fun createFromParcel(parcel: Parcel): DescriptionLabel {
            return DescriptionLabel(parcel)
        }

        override fun newArray(size: Int): Array<DescriptionLabel?> {
            return arrayOfNulls(size)
        }
    }
}
