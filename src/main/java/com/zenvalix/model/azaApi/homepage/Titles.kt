/*
 * Serializable Gson model pairing a title with a subtitle, each null when absent.
 */
package com.zenvalix.model.azaApi.homepage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Titles : Serializable {
    @SerializedName("title")
    val title: String? = null

    @SerializedName("subtitle")
    val subtitle: String? = null
}
