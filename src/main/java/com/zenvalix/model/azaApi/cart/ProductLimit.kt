/*
 * A limit value paired with the error message shown for it; both fields are nullable and mutable.
 */
package com.zenvalix.model.azaApi.cart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductLimit(
    @SerializedName("limit")
    var limit: Int? = null,

    @SerializedName("errorMessage")
    var errorMessage: ErrorMessage? = null
) : Serializable
