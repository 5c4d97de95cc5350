/*
 * City and street parts of a post point's address, decoded from JSON.
 */
package com.zenvalix.model.azaApi

import com.google.gson.annotations.SerializedName

data class PocztaAddress (
    @SerializedName("city") val city: String,
    @SerializedName("street") val street: String
)
