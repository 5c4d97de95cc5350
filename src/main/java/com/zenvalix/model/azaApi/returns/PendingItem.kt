/*
 * Describes a product in a pending return by its code, color and title, with an image list that
 * may be null.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

data class PendingItem(
    @SerializedName("imgs") val imgs: List<ReturnItemImg>?,
    @SerializedName("code") val code: String,
    @SerializedName("color") val color: String,
    @SerializedName("title") val title: String
)
