/*
 * Gson model of an authentication reply; every field is a nullable string, so any absent JSON key
 * stays null.
 */
package com.zenvalix.model.ixlera.model

import com.google.gson.annotations.SerializedName

data class IxleraAuthResponse(
        @SerializedName("timestamp")
    var timestamp: String? = null,

        @SerializedName("token")
    var token: String? = null,

        @SerializedName("validTo")
    var validTo: String? = null,

        @SerializedName("message")
    var message: String? = null,
)
