/*
 * Serializable Gson model of a key, name and value string triple; any field missing from the JSON
 * stays null.
 */
package com.zenvalix.model.azaApi.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Attribute : Serializable {
    @SerializedName("key")
    val key: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("value")
    val value: String? = null
}
