/*
 * Payload carried by PayPoInfoResponse: a title, text, link, and an instruction title with its
 * description lines; unlike the cart models, it is not Serializable.
 */
package com.zenvalix.model.azaApi.cart

import com.google.gson.annotations.SerializedName

class PayPoInfo {

    @SerializedName("title")
    val title: String? = null

    @SerializedName("info")
    val info: String? = null

    @SerializedName("link")
    val link: String? = null

    @SerializedName("instructionTitle")
    val instructionTitle: String? = null

    @SerializedName("instructionDescription")
    val instructionDescription: List<String>? = null

}
