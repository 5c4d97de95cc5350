/*
 * Request body sending email and locale, with sizeId written under the key notification-size-id.
 */
package com.zenvalix.model.azaApi

import com.google.gson.annotations.SerializedName

data class SubscribeProductRequest(
        @SerializedName("email")
        var email: String,
        @SerializedName("notification-size-id")
        var sizeId: String,
        @SerializedName("locale")
        val locale: String
)
