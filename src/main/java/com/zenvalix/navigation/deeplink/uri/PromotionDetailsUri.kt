/*
 * Maps a promotion id to and from a promotion-details deeplink, writing it as the id query
 * parameter in generateUri and parsing it back in the companion's extractFromUri.
 */
package com.zenvalix.navigation.deeplink.uri

import android.net.Uri
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.navigation.deeplink.applicationScheme
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriBuilder
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriFactory

class PromotionDetailsUri(val id: Int) : DeeplinkUriBuilder {
    companion object : DeeplinkUriFactory<PromotionDetailsUri> {
        override fun extractFromUri(uri: Uri): PromotionDetailsUri {
            // An absent id gives 0; a non-integer or out-of-Int-range value makes toInt throw
            // NumberFormatException.
            val id = uri.getQueryParameter("id")?.toInt() ?: 0
            return PromotionDetailsUri(id)
        }
    }

    override fun generateUri(): Uri {
        val uri =
            Uri.Builder().scheme(applicationScheme()).path(DeeplinkEndpoints.PROMOTION_DETAILS.pathForUri)
                .appendQueryParameter("id", id.toString()).build()
        return uri
    }
}
