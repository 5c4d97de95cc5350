/*
 * Renders the Uri from each implementation's generateUri either as a launch Intent with optional
 * Parcelable data or as a Bundle holding the Uri string.
 */
package com.zenvalix.navigation.deeplink.uri.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.zenvalix.navigation.makeDeeplinkIntent

internal const val DEEPLINK_BUNDLE_KEY = "deeplink_bundle_key"

interface DeeplinkUriBuilder {

    fun generateUri(): Uri

    fun intent(
        data: Parcelable? = null
    ): Intent {
        return generateUri().makeDeeplinkIntent(
            data = data
        )
    }

    fun toArgs(): Bundle {
        return Bundle().apply {
            // DeeplinkUriFactory.fromArgs reads this same key back.
            putString(DEEPLINK_BUNDLE_KEY, generateUri().toString())
        }
    }

}
