/*
 * Wraps one image URL from the JSON key "url"; it may be null.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

data class ReturnItemImg(
    @SerializedName("url")
    val url: String?
)
