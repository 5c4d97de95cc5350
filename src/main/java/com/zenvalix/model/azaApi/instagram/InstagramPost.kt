/*
 * Serializable Gson model of an Instagram post with its images, author name and linked styled
 * products, all read-only outside parsing.
 */
package com.zenvalix.model.azaApi.instagram

import com.zenvalix.model.azaApi.stylization.StylizationProduct
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InstagramPost : Serializable {

    @SerializedName("id")
    var id: Long = 0
        private set

    @SerializedName("images")
    var imageUrls: List<ImageUrl>? = null
        private set

    @SerializedName("username")
    var username: String? = null
        private set

    @SerializedName("products")
    var products: List<StylizationProduct>? = null
        private set

    /**
     * Returns the linked products' ids in list order, or an empty list when products is null.
     */
    fun getProductIds() = products?.map { it.productId } ?: emptyList()
}
