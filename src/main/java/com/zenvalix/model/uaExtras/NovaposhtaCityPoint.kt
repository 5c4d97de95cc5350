/*
 * Gson model of one settlement match from a search; it converts into the point model used for
 * cities.
 */
package com.zenvalix.model.uaExtras

import com.google.gson.annotations.SerializedName

class NovaposhtaCityPoint {

    @SerializedName("MainDescription")
    var mainDescription: String? = null

    @SerializedName("DeliveryCity")
    var deliveryCity: String? = null

    @SerializedName("Area")
    var area: String? = null

    @SerializedName("Ref")
    var ref: String? = null

    @SerializedName("Present")
    var present: String? = null

    @SerializedName("SettlementTypeCode")
    var settlementTypeCode: String? = null

    fun toNovaposhtaPointForCity(): NovaposhtaPointForCity {
        val city = NovaposhtaPointForCity()
        // The string template prints null values as the text null, so mainDescription Lviv with no
        // area gives "Lviv, null".
        city.description = "$mainDescription, $area"
        city.descriptionRU = present
        // idRef takes deliveryCity rather than ref, and the fields not set here stay null.
        city.idRef = deliveryCity

        return city
    }
}
