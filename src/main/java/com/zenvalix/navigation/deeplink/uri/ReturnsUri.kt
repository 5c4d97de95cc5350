/*
 * Maps an order id to and from a returns deeplink: generateUri puts it in the orderId query
 * parameter and the companion's extractFromUri reads it back, so equal ids give equal data-class
 * instances.
 */
package com.zenvalix.navigation.deeplink.uri

import android.net.Uri
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.navigation.deeplink.applicationScheme
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriBuilder
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriFactory

data class ReturnsUri(val orderId: Long) : DeeplinkUriBuilder {
    companion object :
        DeeplinkUriFactory<ReturnsUri> {
        override fun extractFromUri(uri: Uri): ReturnsUri {
            // An absent orderId gives 0; a non-numeric value makes toLong throw
            // NumberFormatException.
            val orderId = uri.getQueryParameter("orderId")?.toLong() ?: 0L
            return ReturnsUri(orderId)
        }
    }

    override fun generateUri(): Uri {
        val uri =
            Uri.Builder().scheme(applicationScheme()).path(DeeplinkEndpoints.RETURNS.pathForUri)
                .appendQueryParameter("orderId", orderId.toString()).build()
        return uri
    }
}
