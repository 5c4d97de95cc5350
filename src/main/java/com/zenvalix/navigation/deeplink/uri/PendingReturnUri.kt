/*
 * Carries a pending return's numeric id and its number text through an app-scheme deeplink,
 * written by generateUri and parsed back by the companion's extractFromUri from the id and number
 * keys.
 */
package com.zenvalix.navigation.deeplink.uri

import android.net.Uri
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.navigation.deeplink.applicationScheme
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriBuilder
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriFactory

data class PendingReturnUri(
    val id: Int,
    val number: String
): DeeplinkUriBuilder {
    override fun generateUri(): Uri {
        return Uri.Builder()
            .scheme(applicationScheme())
            .path(DeeplinkEndpoints.RETURN_PENDING.pathForUri)
            .appendQueryParameter("id", id.toString())
            .appendQueryParameter("number", number)
            .build()
    }

    companion object : DeeplinkUriFactory<PendingReturnUri> {
        override fun extractFromUri(uri: Uri): PendingReturnUri {
            // A missing id becomes 0, while a non-numeric one makes toInt throw
            // NumberFormatException.
            return PendingReturnUri(
                uri.getQueryParameter("id")?.toInt() ?: 0,
                uri.getQueryParameter("number").toString()
            )
        }
    }
}
