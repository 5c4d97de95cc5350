/*
 * Rebuilds a typed value from a deeplink Uri, given directly or read from a Bundle that
 * DeeplinkUriBuilder.toArgs wrote.
 */
package com.zenvalix.navigation.deeplink.uri.base

import android.net.Uri
import android.os.Bundle

internal interface DeeplinkUriFactory<T> {

    fun extractFromUri(uri: Uri): T

    fun fromArgs(
        bundle: Bundle
    ): T {
        val uri = Uri.parse(
            bundle.getString(DEEPLINK_BUNDLE_KEY, "")
        )
        return extractFromUri(uri)
    }

}
