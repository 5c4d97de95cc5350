/*
 * Wraps the placed-order result under "data", next to whatever ResponseModelBase declares; data is
 * null when the key is missing.
 */
package com.zenvalix.model.azaApi.checkout

import com.zenvalix.model.azaApi.ResponseModelBase
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PlaceOrderResponse: ResponseModelBase(), Serializable {

    @SerializedName("data")
    val data: PlaceOrderData? = null
}
