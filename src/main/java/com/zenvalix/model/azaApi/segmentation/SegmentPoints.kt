/*
 * Gson-mapped named points amount with its unit; every field is non-nullable.
 */
package com.zenvalix.model.azaApi.segmentation

import com.google.gson.annotations.SerializedName

data class SegmentPoints(
    @SerializedName("name")
    var name: String,
    @SerializedName("points")
    var points: Double,
    @SerializedName("unit")
    var unit: String
)
