/*
 * Gson model of one product; it maps the JSON title to name, and price and salePrice to
 * IxleraPrice objects.
 */
package com.zenvalix.model.ixlera.model

import com.google.gson.annotations.SerializedName

class IxleraProduct {

    @SerializedName("price")
    var priceValue: IxleraPrice? = null

    @SerializedName("salePrice")
    var salePrice: IxleraPrice? = null

    /**
     * With no annotation, Gson matches the JSON key correlationId by field name.
     */
    var correlationId: String? = null

    @SerializedName("title")
    var name: String? = null

    @SerializedName("imageLink")
    var imageLink: String? = null

    @SerializedName("attributes")
    var attributes: IxleraAttributes? = null

    val imageUrl: String?
        get() = imageLink
}
