/*
 * Passes a chosen product size to the size subscription screen through a deeplink Uri. generateUri
 * writes all six properties as query parameters. extractFromUri in the companion rebuilds the
 * object, replacing missing strings with an empty string and a missing productId with 0.
 */
package com.zenvalix.navigation.deeplink.uri

import android.net.Uri
import com.zenvalix.model.azaApi.productList.Product
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.navigation.deeplink.applicationScheme
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriBuilder
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriFactory

data class ProductSizeSubscriptionUri(
    val sizeId: String,
    val sizeName: String,
    val wilBeAvailable: Boolean,
    val productCode:String,
    val productId:Long,
    val isUnifiedSize: Boolean
) : DeeplinkUriBuilder {

    /**
     * Builds the object from a Product: the Long size id becomes its decimal string,
     * willBeAvailable and id come from the product, and a null productCode becomes an empty
     * string.
     */
    constructor(sizeId: Long, sizeName: String, product: Product, isUnifiedSize: Boolean) : this(
        sizeId.toString(), sizeName, product.willBeAvailable, product.productCode?:"", product.id, isUnifiedSize
    ) {
    }

    override fun generateUri(): Uri {
        val builder = Uri.Builder()
            .scheme(applicationScheme())
            .path(DeeplinkEndpoints.SIZE_SUBSCRIPTION.pathForUri)
            .appendQueryParameter("sizeId", sizeId)
            .appendQueryParameter("sizeName", sizeName)
            .appendQueryParameter("wilBeAvailable", wilBeAvailable.toString())
            .appendQueryParameter("productCode", productCode)
            .appendQueryParameter("productId", productId.toString())
            .appendQueryParameter("isUnifiedSize", isUnifiedSize.toString())
        return builder.build()
    }

    companion object : DeeplinkUriFactory<ProductSizeSubscriptionUri> {
        override fun extractFromUri(url: Uri): ProductSizeSubscriptionUri {
            val sizeId = url.getQueryParameter("sizeId") ?: ""
            val sizeName = url.getQueryParameter("sizeName") ?: ""
            // Kotlin's String?.toBoolean gives true only for "true" in any letter case, so a
            // missing or different value yields false here and for isUnifiedSize.
            val wilBeAvailable = url.getQueryParameter("wilBeAvailable").toBoolean()
            val productCode = url.getQueryParameter("productCode") ?: ""
            // A productId that is not a valid Long makes toLong throw NumberFormatException.
            val productId = url.getQueryParameter("productId")?.toLong() ?: 0L
            val isUnifiedSize = url.getQueryParameter("isUnifiedSize").toBoolean()
            return ProductSizeSubscriptionUri(sizeId, sizeName, wilBeAvailable, productCode, productId, isUnifiedSize)
        }
    }
}
