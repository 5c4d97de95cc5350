/*
 * Holds the cart's return_section: a title, a description made of rich-text parts, and a link with
 * its display name, each of them nullable.
 */
package com.zenvalix.model.azaApi.cart

import com.zenvalix.model.azaApi.config.SuperRichText
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CartExtraReturnDescription : Serializable {

    @SerializedName("title")
    val title: String? = null

    @SerializedName("description")
    val description: List<SuperRichText>? = null

    @SerializedName("link")
    val link: String? = null

    @SerializedName("linkName")
    val linkName: String? = null

}
