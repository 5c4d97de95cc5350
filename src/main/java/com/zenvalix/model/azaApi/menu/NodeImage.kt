/*
 * Gson-mapped holder for a single image url, left null when the JSON lacks it.
 */
package com.zenvalix.model.azaApi.menu

import com.google.gson.annotations.SerializedName

class NodeImage {
    @SerializedName("url")
    val url: String? = null
}
