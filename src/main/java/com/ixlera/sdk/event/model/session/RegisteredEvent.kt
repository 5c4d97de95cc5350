/*
 * An event fixed to "custom" and "client.register"; params may be null.
 */
package com.ixlera.sdk.event.model.session

import com.ixlera.sdk.event.Event
import com.ixlera.sdk.event.TrackerParams

class RegisteredEvent(eventName: String, params: TrackerParams?) : Event("custom", "client.register", eventName, params)
