/*
 * Title and description pair, both mutable and nullable, carried inside ProductLimit.
 */
package com.zenvalix.model.azaApi.cart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ErrorMessage(
    @SerializedName("title")
    var title: String? = null,

    @SerializedName("description")
    var description: String? = null

) : Serializable
