/*
 * Carries whether the filters screen should open as a single open query parameter on an app-scheme
 * deeplink, written by generateUri and read back by the companion's extractFromUri.
 */
package com.zenvalix.navigation.deeplink.uri

import android.net.Uri
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.navigation.deeplink.applicationScheme
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriBuilder
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriFactory

data class FiltersStateUri(
    val open: Boolean
) : DeeplinkUriBuilder {
    override fun generateUri(): Uri {
        return Uri.Builder()
            .scheme(applicationScheme())
            .path(DeeplinkEndpoints.FILTERS.pathForUri)
            .appendQueryParameter("open", open.toString())
            .build()
    }

    companion object : DeeplinkUriFactory<FiltersStateUri> {
        /**
         * toBoolean yields true only for "true" in any letter case, so a missing or other value
         * reads as false.
         */
        override fun extractFromUri(uri: Uri): FiltersStateUri {
            return FiltersStateUri(
                uri.getQueryParameter("open")?.toBoolean() ?: false
            )
        }
    }
}
