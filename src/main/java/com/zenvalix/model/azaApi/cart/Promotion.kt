/*
 * Gson-mapped cart promotion with a title, a body and a type; any field whose JSON key is missing
 * stays null.
 */
package com.zenvalix.model.azaApi.cart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Promotion : Serializable {
    @SerializedName("title")
    val title: String? = null

    @SerializedName("body")
    val body: String? = null

    /**
     * "product_for_x" promotions list the cart's extra products.
     */
    @SerializedName("type")
    val type: String? = null
}
