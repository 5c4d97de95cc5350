/*
 * One item of a pending return: its id, status text from status_text, an integer kind and the
 * ordered item.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

data class PendingReturnItem(
    @SerializedName("id") val id: Int,
    @SerializedName("status_text") val status: String,
    @SerializedName("kind") val kind: Int,
    @SerializedName("order_item") val items: PendingItemReturn
)
