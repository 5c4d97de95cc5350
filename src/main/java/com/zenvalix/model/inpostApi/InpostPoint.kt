/*
 * Mutable Gson model of a map point with a name, two address lines, coordinates and an
 * opening-hours string; _id and _type have no SerializedName, so Gson matches them by field name.
 */
package com.zenvalix.model.inpostApi

import com.zenvalix.model.enums.MapPointType
import com.google.gson.annotations.SerializedName

class InpostPoint {
    var _id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("address")
    var address: Address? = null

    @SerializedName("location")
    var location: Location? = null

    @SerializedName("opening_hours")
    var opening_hours: String? = null

    var _type: MapPointType? = null

    class Address {
        @SerializedName("line1")
        var line1: String? = null

        @SerializedName("line2")
        var line2: String? = null
    }

    /**
     * Both coordinates stay 0.0 when the JSON omits them.
     */
    class Location {
        @SerializedName("latitude")
        var latitude: Double = 0.0

        @SerializedName("longitude")
        var longitude: Double = 0.0
    }
}
