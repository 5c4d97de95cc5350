// Stands in for the missing model of a menu node's icon image.
package com.zenvalix.model.azaApi.menu

import com.google.gson.annotations.SerializedName

class NodeImage {
    @SerializedName("url")
    val url: String? = null
}
