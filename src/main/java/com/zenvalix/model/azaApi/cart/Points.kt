/*
 * Gson model holding a points value, kept as a string.
 */
package com.zenvalix.model.azaApi.cart

import com.google.gson.annotations.SerializedName

class Points(
    @SerializedName("points")
    val points: String
)
