/*
 * Wraps a URL in a unification deeplink: generateUri stores it, encoded, as the url query
 * parameter, and the companion's extractFromUri decodes it back.
 */
package com.zenvalix.navigation.deeplink.uri

import android.net.Uri
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.navigation.deeplink.applicationScheme
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriBuilder
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriFactory

class UnificationUri(val url: String?) : DeeplinkUriBuilder {
    companion object : DeeplinkUriFactory<UnificationUri> {
        override fun extractFromUri(uri: Uri): UnificationUri {
            // An absent url parameter becomes "" rather than null, so a parsed instance never
            // holds null.
            val url = uri.getQueryParameter("url") ?: ""
            return UnificationUri(url)
        }
    }

    override fun generateUri(): Uri {
        val uri =
            Uri.Builder().scheme(applicationScheme()).path(DeeplinkEndpoints.UNIFICATION.pathForUri)
                .appendQueryParameter("url", url.toString()).build()
        return uri
    }
}
