/*
 * Maps a JSON return item record: its id, a kind number, and the chosen return reason's id and
 * text.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

data class ReturnItems(
    @SerializedName("id")
    var id: Int,
    @SerializedName("order_return_reason_id")     //reason id
    var reasonId: Int,
    @SerializedName("kind")
    var kind: Int,
    @SerializedName("order_return_reason_text")   // reason text
    var reasonText: String
)
