/*
 * Carries a product id, an optional photo and a hot-deal flag through a product-view deeplink:
 * generateUri writes them as query parameters and the companion's extractFromUri parses them back.
 */
package com.zenvalix.navigation.deeplink.uri

import android.net.Uri
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.navigation.deeplink.applicationScheme
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriBuilder
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriFactory

data class ProductViewUri(val productId: Long, val photo: String?, val isHotDeal: Boolean) :
    DeeplinkUriBuilder {
    companion object :
        DeeplinkUriFactory<ProductViewUri> {
        override fun extractFromUri(uri: Uri): ProductViewUri {
            val productId = uri.getQueryParameter("productId")?.toLong() ?: 0L
            val photo = uri.getQueryParameter("photo") ?: ""
            // toBoolean is true only for a case-insensitive "true"; an absent or any other value
            // gives false.
            val isHotDeal = uri.getQueryParameter("isHotDeal").toBoolean()
            return ProductViewUri(productId, photo, isHotDeal)
        }
    }

    override fun generateUri(): Uri {
        val uri =
            Uri.Builder().scheme(applicationScheme()).path(DeeplinkEndpoints.PRODUCT_VIEW.pathForUri)
                .appendQueryParameter("productId", productId.toString())
                .appendQueryParameter("isHotDeal", isHotDeal.toString())
        // photo is appended only when non-null, and extractFromUri turns an absent photo into "",
        // so a parsed instance regenerates with an empty photo parameter.
        photo?.let {
            uri.appendQueryParameter("photo", it)
        }
        return uri.build()
    }
}
