/*
 * Top-level hot-deal response; its "data" field holds the HotDealModel, on top of the
 * ResponseModelBase members.
 */
package com.zenvalix.model.azaApi

import com.google.gson.annotations.SerializedName

data class HotDealResponse(
    @SerializedName("data")
    var data: HotDealModel
): ResponseModelBase()
