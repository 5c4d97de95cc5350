/*
 * Sealed navigation events: Navigate wraps an Android Intent, LinkOpen carries a URL with a title
 * defaulting to null, and two singletons.
 */
package com.zenvalix.events.model

import android.content.Intent

sealed class NavigationEvents : BaseEvent {

    data class Navigate(val intent: Intent) : NavigationEvents()
    data class LinkOpen(val url: String, val title: String? = null) : NavigationEvents()
    object BackPressed : NavigationEvents()
    object NewActiveFragment : NavigationEvents()
}
