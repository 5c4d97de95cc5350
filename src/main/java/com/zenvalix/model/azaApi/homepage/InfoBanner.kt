/*
 * Serializable Gson model carrying a single banner text, which may be null.
 */
package com.zenvalix.model.azaApi.homepage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InfoBanner : Serializable {
    @SerializedName("text")
    val text: String? = null
}
