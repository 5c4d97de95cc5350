/*
 * Post-office point decoded from JSON. toPoint copies its fields into a new InpostPoint: the
 * address is split into two lines, the coordinates go into a Location, and the type string is
 * resolved through MapPointType.
 */
package com.zenvalix.model.azaApi

import com.zenvalix.model.enums.MapPointType
import com.zenvalix.model.inpostApi.InpostPoint
import com.google.gson.annotations.SerializedName

data class PocztaPoint (
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("type") val type: String,
    @SerializedName("address") val address: PocztaAddress,
    @SerializedName("coordinates") val coordinates: PocztaCoordinates,
    @SerializedName("post_code") val postCode: String
) {
    fun toPoint(): InpostPoint {
        val point = InpostPoint()
        val address = InpostPoint.Address()
        address.line1 = if (this.address.street.isNullOrEmpty()) "" else this.address.street
        // Joins the city and post code with a comma. For example, city "Gdańsk" with code "80-001"
        // gives "Gdańsk, 80-001", while an empty code drops the comma and leaves just "Gdańsk".
        address.line2 = (if (this.address.city.isNullOrEmpty()) "" else this.address.city) + if (this.postCode.isNullOrEmpty()) "" else ", " + this.postCode
        point.address = address
        point.name = name
        point._id = id
        val location = InpostPoint.Location()
        location.latitude = coordinates.lat
        location.longitude = coordinates.long
        point.location = location
        // The free-text description is carried over in the opening-hours field.
        point.opening_hours = description
        point._type = MapPointType.getFromString(type)
        return point
    }
}
