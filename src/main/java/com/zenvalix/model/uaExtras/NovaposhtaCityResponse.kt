/*
 * Gson model of a settlement search reply; data may be null, and the rest comes from
 * ResponseModelBase.
 */
package com.zenvalix.model.uaExtras

import com.zenvalix.model.azaApi.ResponseModelBase
import com.google.gson.annotations.SerializedName

data class NovaposhtaCityResponse(

    @SerializedName("data")
    var data: List<NovaposhtaCityData>? = null)
    : ResponseModelBase()
