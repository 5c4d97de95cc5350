/*
 * Holds a response's token and orderReturnId, both read as non-null strings.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

data class ReturnPlaceResponse(
    @SerializedName("token")
    val token: String,
    @SerializedName("orderReturnId")
    val orderReturnId: String
)
