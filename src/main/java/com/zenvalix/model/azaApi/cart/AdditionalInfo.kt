/*
 * Gson-mapped cart note holding a message text and an optional button, each null when the JSON
 * leaves it out.
 */
package com.zenvalix.model.azaApi.cart

import com.zenvalix.model.azaApi.ButtonMessage
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AdditionalInfo : Serializable {
    @SerializedName("message")
    val message: String? = null

    @SerializedName("button")
    val button: ButtonMessage? = null
}
