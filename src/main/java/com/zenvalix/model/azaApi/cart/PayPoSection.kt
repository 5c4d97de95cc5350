/*
 * Section of the cart read from paypo_section: a rich-text label and an optional link with its
 * display name.
 */
package com.zenvalix.model.azaApi.cart

import com.zenvalix.model.azaApi.config.SuperRichText
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PayPoSection : Serializable {

    @SerializedName("label")
    val label: List<SuperRichText>? = null

    @SerializedName("link")
    val link: String? = null

    @SerializedName("linkName")
    val linkName: String? = null

}
