/*
 * Holds shipping text pieces mapped by Gson. toString joins the four fields with no separator and
 * treats null as empty, so title "A" and description "B" give "AB".
 */
package com.zenvalix.model.azaApi.cart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ShippingDescription : Serializable {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("titleValue")
    var titleValue: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("descriptionValue")
    var descriptionValue: String? = null

    override fun toString(): String {
        return (title?: "") + (titleValue?: "") + (description?: "") + (descriptionValue?: "")
    }
}
