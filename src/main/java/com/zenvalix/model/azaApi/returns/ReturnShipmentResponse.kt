/*
 * Holds the return shipment that Gson decodes from the response's "data" key.
 */
package com.zenvalix.model.azaApi.returns

import com.zenvalix.model.azaApi.ResponseModelBase
import com.google.gson.annotations.SerializedName

data class ReturnShipmentResponse(
    @SerializedName("data") var data: ReturnShipment
) : ResponseModelBase()
