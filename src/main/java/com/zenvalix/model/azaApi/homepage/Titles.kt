// Stands in for the missing model of a home banner's title and subtitle.
package com.zenvalix.model.azaApi.homepage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Titles : Serializable {
    @SerializedName("title")
    val title: String? = null

    @SerializedName("subtitle")
    val subtitle: String? = null
}
