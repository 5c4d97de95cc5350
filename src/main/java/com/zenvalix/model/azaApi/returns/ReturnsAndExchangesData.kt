/*
 * Lists the order returns that Gson reads from the "orderReturns" JSON key.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

data class ReturnsAndExchangesData(
    @SerializedName("orderReturns") val returns: List<ReturnData>
)
