/*
 * Wraps the receiver info text for the order details screen in an app-scheme deeplink and reads it
 * back, with an absent key giving an empty string.
 */
package com.zenvalix.navigation.deeplink.uri

import android.net.Uri
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.navigation.deeplink.applicationScheme
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriBuilder
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriFactory

data class OrderDetailsUri(
    val receiverInfoText: String,
) : DeeplinkUriBuilder {
    override fun generateUri(): Uri {
        // appendQueryParameter encodes the text and getQueryParameter decodes it, so spaces and
        // symbols survive the round trip.
        return Uri.Builder()
            .scheme(applicationScheme())
            .path(DeeplinkEndpoints.ORDER_DETAILS.pathForUri)
            .appendQueryParameter("receiver", receiverInfoText)
            .build()
    }

    companion object : DeeplinkUriFactory<OrderDetailsUri> {
        override fun extractFromUri(uri: Uri): OrderDetailsUri {
            return OrderDetailsUri(uri.getQueryParameter("receiver") ?: "")
        }
    }
}
