/*
 * Wraps a ReturnPlaceResponse under the JSON key data and extends ResponseModelBase.
 */
package com.zenvalix.model.azaApi.returns

import com.zenvalix.model.azaApi.ResponseModelBase
import com.google.gson.annotations.SerializedName

data class PlaceResponse(
    @SerializedName(value = "data")
    val data: ReturnPlaceResponse

):ResponseModelBase()
