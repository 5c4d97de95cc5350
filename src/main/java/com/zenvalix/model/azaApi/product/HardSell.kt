/*
 * Serializable Gson model of a message with an icon and a delay; a missing delay reads as 0.
 */
package com.zenvalix.model.azaApi.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HardSell : Serializable {
    @SerializedName("message")
    val message: String? = null

    @SerializedName("icon")
    val icon: String? = null

    @SerializedName("delay")
    val delay: Long = 0
}
