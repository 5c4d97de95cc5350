/*
 * Wraps a product's details under the response's "data" key; the value stays null when that key is
 * absent.
 */
package com.zenvalix.model.azaApi.product

import com.zenvalix.model.azaApi.ResponseModelBase
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProductViewResponse(
    @SerializedName("data")
    val data: ProductData? = null
) : ResponseModelBase(), Serializable
