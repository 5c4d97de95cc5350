/*
 * Wraps the availableProduct object of a reply as a ReturnsAvailableProduct.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

data class ReplacementItems(@SerializedName("availableProduct") var products: ReturnsAvailableProduct)
