/*
 * Response that carries the caller's points payload under the JSON "data" key.
 */
package com.zenvalix.model.azaApi

import com.google.gson.annotations.SerializedName

data class MyPointsResponse (
    @SerializedName("data") val data: MyPointsData
): ResponseModelBase()
