/*
 * Serializable Gson model of a color variant: a numeric id and a photo string that starts empty.
 */
package com.zenvalix.model.azaApi.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProductColor : Serializable {
    @SerializedName("id")
    val id: Long = 0

    @SerializedName("photo")
    val photo: String = ""
}
