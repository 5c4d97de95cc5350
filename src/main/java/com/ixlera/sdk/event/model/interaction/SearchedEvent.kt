/*
 * An event fixed to "custom" and "client.search"; params may be null.
 */
package com.ixlera.sdk.event.model.interaction

import com.ixlera.sdk.event.Event
import com.ixlera.sdk.event.TrackerParams

class SearchedEvent(eventName: String, params: TrackerParams?) : Event("custom", "client.search", eventName, params)
