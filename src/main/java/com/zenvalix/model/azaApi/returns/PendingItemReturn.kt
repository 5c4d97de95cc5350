/*
 * Pairs an ordered item's id and price with the size entry it was ordered in.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

data class PendingItemReturn(
    @SerializedName("id") val id: Int,
    @SerializedName("price") val price: Double,
    @SerializedName("size") val size: PendingItemSize
)
