/*
 * Response wrapper adding a nullable stylization set payload to ResponseModelBase, marked
 * Serializable.
 */
package com.zenvalix.model.azaApi.stylization

import com.zenvalix.model.azaApi.ResponseModelBase
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StylizationSetResponse(
    @SerializedName("data")
    var data: StylizationSetData? = null
) : ResponseModelBase(), Serializable
