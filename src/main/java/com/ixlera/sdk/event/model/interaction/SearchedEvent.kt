// Stands in for the missing SearchedEvent: a search, sent by the app (Kotlin for the app's named arguments).
package com.ixlera.sdk.event.model.interaction

import com.ixlera.sdk.event.Event
import com.ixlera.sdk.event.TrackerParams

class SearchedEvent(eventName: String, params: TrackerParams?) : Event("custom", "client.search", eventName, params)
