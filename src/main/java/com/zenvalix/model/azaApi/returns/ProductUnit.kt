/*
 * Holds one product unit as Gson reads it from JSON, each property bound to a snake_case key.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

/**
 * The attribute property reads the product_attribute key, whose nested object Gson builds as a
 * UnitAttribute.
 */
data class ProductUnit(@SerializedName("id") var id: Int,

                       @SerializedName("product_id")
                       var productId: Int,

                       @SerializedName("size")
                       var size: Int,

                       @SerializedName("value")
                       var value: Double,

                       @SerializedName("product_attribute")
                       var attribute: UnitAttribute)
