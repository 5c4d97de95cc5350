/*
 * Builds deep-link navigation requests and posts them on the EventBus instead of opening screens
 * directly. deeplinkUri, endpoint and uri each wrap a Uri in a NavigationEventBuilder, and callers
 * may attach an extra with chained setters. sendEvent then posts a NavigationEvents.Navigate
 * carrying an ACTION_VIEW intent for that Uri. handleUnknownUrl posts a LinkOpen event with the
 * raw address and optional title.
 */
package com.zenvalix.navigation

import android.net.Uri
import android.os.Parcelable
import com.zenvalix.events.EventBus
import com.zenvalix.events.model.NavigationEvents
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.navigation.deeplink.generateUri
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriBuilder

/**
 * Navigation helper to send deeplinks.
 */
object NavHelper {
    fun deeplinkUri(deeplinkUriBuilder: DeeplinkUriBuilder) = NavigationEventBuilder(deeplinkUriBuilder.generateUri())

    fun endpoint(deeplinkEndpoints: DeeplinkEndpoints) = NavigationEventBuilder(deeplinkEndpoints.generateUri())
    fun uri(uri: Uri) = NavigationEventBuilder(uri)

    fun handleUnknownUrl(url: String, title: String? = null) {
        EventBus.post(NavigationEvents.LinkOpen(url, title))
    }

    class NavigationEventBuilder(private val uri: Uri) {
        /**
         * Each setter returns the builder for chaining, and passing null clears a value set
         * earlier.
         */
        var extraData: Parcelable? = null
        var extraString: String? = null
        var extraInt: Int? = null

        fun addExtra(parcelable: Parcelable?): NavigationEventBuilder {
            extraData = parcelable
            return this
        }

        fun addString(string: String?): NavigationEventBuilder {
            extraString = string
            return this
        }

        fun addInt(extraInt: Int?): NavigationEventBuilder {
            this.extraInt = extraInt
            return this
        }

        /**
         * Only one extra travels, picked in the order parcelable, string, int. With addExtra and
         * addString both set, the string is dropped, and all three would share the "extra" key
         * anyway.
         */
        fun sendEvent() {
            when {
                extraData != null -> {
                    EventBus.post(NavigationEvents.Navigate(uri.makeDeeplinkIntent(extraData)))
                }
                extraString != null -> {
                    EventBus.post(NavigationEvents.Navigate(uri.makeDeeplinkIntent(extraString)))
                }
                extraInt != null -> {
                    EventBus.post(NavigationEvents.Navigate(uri.makeDeeplinkIntent(extraInt)))
                }
                else -> {
                    EventBus.post(NavigationEvents.Navigate(uri.makeDeeplinkIntent()))
                }
            }
        }
    }
}
