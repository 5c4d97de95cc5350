/*
 * Gson model of a UPS point that converts itself into an InpostPoint, so UPS data can reuse that
 * point type.
 */
package com.zenvalix.model.azaApi

import com.zenvalix.model.enums.MapPointType
import com.zenvalix.model.inpostApi.InpostPoint
import com.google.gson.annotations.SerializedName

data class UpsPoint(
        @SerializedName("id")
        val id: String,
        @SerializedName("latitude")
        val lat: Double,
        @SerializedName("longitude")
        val long: Double,
        @SerializedName("name")
        val name: String,
        @SerializedName("street")
        val street: String,
        @SerializedName("city")
        val city: String,
        @SerializedName("postCode")
        val postCode: String
) {

    /**
     * Builds an InpostPoint with address, name, id and coordinates copied over. The fields are
     * non-null, so the emptiness checks only handle empty strings.
     */
    fun toPoint(): InpostPoint {
        val result = InpostPoint()
        val addressItem = InpostPoint.Address()
        addressItem.line1 = street.takeIf { !it.isNullOrEmpty() } ?: ""
        // City, then ", postCode" when postCode is non-empty. City "Springfield" with "12345"
        // gives "Springfield, 12345", and an empty postCode gives just "Springfield".
        addressItem.line2 =  "${city.takeIf { !it.isNullOrEmpty() } ?: ""}${postCode.takeIf { !it.isNullOrEmpty() }?.let { ", ${it}" } ?: ""}"
        result.address = addressItem

        result.name = name
        result._id = id

        val locationItem = InpostPoint.Location()
        locationItem.latitude = lat
        locationItem.longitude = long

        result.location = locationItem

        // This model carries no opening hours or point type, so both are filled with empty-string
        // values.
        result.opening_hours = ""
        result._type = MapPointType.getFromString("")

        return result
    }
}
