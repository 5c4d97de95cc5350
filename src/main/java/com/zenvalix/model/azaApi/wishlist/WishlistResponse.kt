/*
 * Serializable response wrapper whose "data" field holds the wishlist, left null when the response
 * lacks it.
 */
package com.zenvalix.model.azaApi.wishlist

import com.zenvalix.model.azaApi.ResponseModelBase
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WishlistResponse(
    @SerializedName("data")
    val data: Wishlist? = null
) : ResponseModelBase(),Serializable
