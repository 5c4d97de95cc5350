/*
 * Holds the cart's shipment_section with the same keys as the return section, but its description
 * is a single plain string.
 */
package com.zenvalix.model.azaApi.cart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CartExtraShipmentDescription : Serializable {

    @SerializedName("title")
    val title: String? = null

    @SerializedName("description")
    val description: String? = null

    @SerializedName("link")
    val link: String? = null

    @SerializedName("linkName")
    val linkName: String? = null

}
