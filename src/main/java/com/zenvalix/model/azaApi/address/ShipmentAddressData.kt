/*
 * Wraps the ShipmentAddress found under the "customer_address" JSON key.
 */
package com.zenvalix.model.azaApi.address

import com.google.gson.annotations.SerializedName

data class ShipmentAddressData(
        @SerializedName("customer_address") val shipmentAddress: ShipmentAddress
)
