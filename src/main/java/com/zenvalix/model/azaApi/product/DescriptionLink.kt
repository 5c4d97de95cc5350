// Stands in for the missing model of a product's delivery or returns block: a title and the page it opens.
package com.zenvalix.model.azaApi.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DescriptionLink : Serializable {
    @SerializedName("title")
    val title: String? = null

    @SerializedName("url")
    val url: String? = null
}
