/*
 * Serializable holder for a stylization set's products, left null when the field is absent.
 */
package com.zenvalix.model.azaApi.stylization

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class StylizationSetData : Serializable {

    @SerializedName("products")
    var products: List<StylizationProduct>? = null

}
