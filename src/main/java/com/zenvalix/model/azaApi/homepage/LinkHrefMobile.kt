/*
 * Serializable mobile link target parsed by Gson; categoryId stays -1 when absent, and the other
 * fields are readable but set only through reflection.
 */
package com.zenvalix.model.azaApi.homepage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LinkHrefMobile : Serializable {

    @SerializedName("category_id")
    val categoryId: Int = -1

    @SerializedName("url")
    var url: String? = null
        private set

    @SerializedName("params")
    var params: List<String>? = null
        private set

    @SerializedName("deeplink")
    var deeplink: String? = null
        private set

}
