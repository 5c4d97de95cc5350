/*
 * An event fixed to "custom" and "client.shared"; params may be null.
 */
package com.ixlera.sdk.event.model.interaction

import com.ixlera.sdk.event.Event
import com.ixlera.sdk.event.TrackerParams

class SharedEvent(eventName: String, params: TrackerParams?) : Event("custom", "client.shared", eventName, params)
