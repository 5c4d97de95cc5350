/*
 * Links a size label, and an optional unified label, to the product ordered in that size.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

data class PendingItemSize(
    @SerializedName("size_label") val size: String,
    @SerializedName("size_label_unified") val sizeUnified: String?,
    @SerializedName("product") val product: PendingItem
)
