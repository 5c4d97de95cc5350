/*
 * Holds one return reason: id, content, isCustom and kind bind to the JSON keys in their
 * annotations, while description and reasonText start with defaults.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

data class OrderReturnReason(
    @SerializedName("id") var id: Int,
    @SerializedName("content") var content: String,
    @SerializedName("isCustom") var isCustom: Boolean,
    @SerializedName("kind") var kind: Int,
    var description: String? = null,
    var reasonText: String = ""
)
