/*
 * Response model whose "data" field holds the user, or null when it is absent.
 */
package com.zenvalix.model.azaApi.user

import com.zenvalix.model.azaApi.ResponseModelBase
import com.google.gson.annotations.SerializedName

data class UserProfileResponse(
    @SerializedName("data")
    val data: User? = null
) : ResponseModelBase()
