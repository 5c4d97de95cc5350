/*
 * Carries a product id and an image URL through a stylization deeplink: generateUri writes both as
 * query parameters, and the companion's extractFromUri rebuilds the instance from them.
 */
package com.zenvalix.navigation.deeplink.uri

import android.net.Uri
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.navigation.deeplink.applicationScheme
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriBuilder
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriFactory

class StylizationUri(val productId: Long, val imgUrl: String) : DeeplinkUriBuilder {
    companion object :
        DeeplinkUriFactory<StylizationUri> {
        override fun extractFromUri(uri: Uri): StylizationUri {
            val productId = uri.getQueryParameter("productId")?.toLong() ?: 0L
            // appendQueryParameter encodes imgUrl and getQueryParameter decodes it, so a full URL
            // with its own query survives the round trip; an absent one becomes "".
            val imgUrl = uri.getQueryParameter("imgUrl") ?: ""
            return StylizationUri(productId, imgUrl)
        }
    }

    override fun generateUri(): Uri {
        val uri =
            Uri.Builder().scheme(applicationScheme()).path(DeeplinkEndpoints.STYLIZATION.pathForUri)
                .appendQueryParameter("productId", productId.toString())
                .appendQueryParameter("imgUrl", imgUrl).build()
        return uri
    }
}
