/*
 * Wraps the product list read from the JSON data array; it is empty when built without arguments.
 */
package com.zenvalix.model.ixlera.model

import com.google.gson.annotations.SerializedName

data class IxleraResponse(
   @SerializedName("data")
    val products: List<IxleraProduct> = listOf(),
)
