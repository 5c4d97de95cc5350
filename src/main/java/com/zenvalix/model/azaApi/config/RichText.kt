/*
 * A rich-text fragment that Gson fills from JSON and that Android can pass through a Parcel. The
 * JSON type key is kept as a raw string and turned into a RichTextType on each read of type.
 * writeToParcel and the Parcel constructor must use the same field order: label, type, url, value.
 */
package com.zenvalix.model.azaApi.config

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class RichText : Parcelable {
    @SerializedName("label")
    var label: String? = null

    // Raw type text as received; exposed as an enum through [type]
    @SerializedName("type")
    private var typeName: String = RichTextType.PLAIN.text

    /**
     * Recomputed on every access, so an unrecognised typeName yields PLAIN instead of failing.
     */
    val type: RichTextType
        get() = RichTextType.fromString(typeName)

    @SerializedName("url")
    var url: String? = null

    @SerializedName("value")
    var value: String? = null


    constructor() {
        typeName = RichTextType.PLAIN.text
    }

    constructor(label: String?, type: String, url: String?, value: String?) {
        this.label = label
        this.typeName = type
        this.url = url
        this.value = value
    }

    constructor(`in`: Parcel) : this() {
        label = `in`.readString()
        // A null read falls back to the plain text so typeName stays non-null.
        typeName = `in`.readString() ?: RichTextType.PLAIN.text
        url = `in`.readString()
        value = `in`.readString()
    }

    /**
     * Adds the field hashes, counting null as 0, so swapping values between fields gives the same
     * hash.
     */
    override fun hashCode(): Int {
        return (if (label == null) 0 else label.hashCode()) + typeName.hashCode() + (if (url == null) 0 else url.hashCode()) + (if (value == null) 0 else value.hashCode())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(typeName)
        dest.writeString(url)
        dest.writeString(value)
    }

    /**
     * Android looks up this companion, named CREATOR, to rebuild RichText objects from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RichText> {
        override fun createFromParcel(parcel: Parcel): RichText {
            return RichText(parcel)
        }

        override fun newArray(size: Int): Array<RichText?> {
            return arrayOfNulls(size)
        }
    }
}
