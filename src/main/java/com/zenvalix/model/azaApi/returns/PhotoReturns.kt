/*
 * Holds a single image URL bound to the JSON key imageUrl.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

data class PhotoReturns (
    @SerializedName("imageUrl")
    var imageUrl:String
)
