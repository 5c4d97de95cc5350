/*
 * Groups the items of one pending return under its return id, which the JSON gives as a string.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

data class PendingOrderReturn(
    @SerializedName("order_return_id") val returnId: String,
    @SerializedName("order_return_items") val pendingItem: List<PendingReturnItem>
)
