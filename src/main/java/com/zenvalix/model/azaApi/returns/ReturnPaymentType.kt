/*
 * Pairs a payment type id with its icon path from "icon_path".
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

data class ReturnPaymentType(
    @SerializedName("id")
    var id: Int,
    @SerializedName("icon_path")
    var icon: String
)
