/*
 * Round-trips a product id through an app deeplink: generateUri writes it as the productId query
 * parameter on the size-table endpoint path, and the companion's extractFromUri reads it back into
 * a new instance.
 */
package com.zenvalix.navigation.deeplink.uri

import android.net.Uri
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.navigation.deeplink.applicationScheme
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriBuilder
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriFactory

class ProductTableSizeUri(val productId: Long) : DeeplinkUriBuilder {
    companion object :
        DeeplinkUriFactory<ProductTableSizeUri> {
        override fun extractFromUri(uri: Uri): ProductTableSizeUri {
            // A missing productId yields 0, while a present but non-numeric value makes toLong
            // throw NumberFormatException.
            val productId = uri.getQueryParameter("productId")?.toLong() ?: 0L
            return ProductTableSizeUri(productId)
        }
    }

    override fun generateUri(): Uri {
        val uri =
            Uri.Builder().scheme(applicationScheme()).path(DeeplinkEndpoints.SIZE_TABLE.pathForUri)
                .appendQueryParameter("productId", productId.toString()).build()
        return uri
    }
}
