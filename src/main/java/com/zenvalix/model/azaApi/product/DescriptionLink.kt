/*
 * Serializable Gson model pairing a title with a url; either stays null when the JSON lacks it.
 */
package com.zenvalix.model.azaApi.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DescriptionLink : Serializable {
    @SerializedName("title")
    val title: String? = null

    @SerializedName("url")
    val url: String? = null
}
