/*
 * Describes one return shipment option as Gson decodes it, with its id, price, icon path, name,
 * map link and method, plus a description made of rich-text parts.
 */
package com.zenvalix.model.azaApi.returns

import com.zenvalix.model.azaApi.config.SuperRichText
import com.google.gson.annotations.SerializedName

data class ReturnShipmentType(
    @SerializedName("id") var id: Int,
    @SerializedName("price") var price: Double,
    @SerializedName("iconPath") var iconPath: String,
    @SerializedName("name") var name: String,
    @SerializedName("mapUrl") var mapUrl: String,
    @SerializedName("description") var description: List<SuperRichText>,
    @SerializedName("method") var method: String
)
