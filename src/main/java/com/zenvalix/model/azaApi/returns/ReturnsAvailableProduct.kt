/*
 * Describes a product by id and code, with its replacement sizes and its units, where the JSON key
 * "product_units" is read into productUnit.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

data class ReturnsAvailableProduct(
    @SerializedName("id") var id: Int,
    @SerializedName("code") var code: String,
    @SerializedName("sizes") var sizes: List<ReplaceSizes>,
    @SerializedName("product_units") var productUnit: List<ProductUnit>
)
