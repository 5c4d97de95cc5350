/*
 * Wraps the returns data, which defaults to null, so callers must check it before reading any
 * returns.
 */
package com.zenvalix.model.azaApi.returns

import com.zenvalix.model.azaApi.ResponseModelBase
import com.google.gson.annotations.SerializedName

data class ReturnsAndExchangesResponse(
    @SerializedName("data") val data: ReturnsAndExchangesData? = null
) : ResponseModelBase()
