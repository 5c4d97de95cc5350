/*
 * Serializable Gson model of a section: an id, 0 when absent, and a title.
 */
package com.zenvalix.model.azaApi.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AgreementsSections : Serializable {
    @SerializedName("id")
    val id: Int = 0

    @SerializedName("title")
    val title: String? = null
}
