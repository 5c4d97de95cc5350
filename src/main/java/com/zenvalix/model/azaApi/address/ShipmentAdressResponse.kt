/*
 * Carries ShipmentAddressData under the JSON "data" key of a ResponseModelBase response; data is
 * null when absent.
 */
package com.zenvalix.model.azaApi.address

import com.zenvalix.model.azaApi.ResponseModelBase
import com.google.gson.annotations.SerializedName

data class ShipmentAdressResponse
constructor(
    @SerializedName("data") val data: ShipmentAddressData? = null
) : ResponseModelBase()
