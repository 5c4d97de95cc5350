/*
 * Point coordinates, where the JSON key "lon" fills the property named long.
 */
package com.zenvalix.model.azaApi

import com.google.gson.annotations.SerializedName

data class PocztaCoordinates (
    @SerializedName("lat") val lat: Double,
    @SerializedName("lon") val long: Double
)
