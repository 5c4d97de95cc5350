// Stands in for the missing RegisteredEvent: the user registered, sent by the app (Kotlin for the app's named arguments).
package com.ixlera.sdk.event.model.session

import com.ixlera.sdk.event.Event
import com.ixlera.sdk.event.TrackerParams

class RegisteredEvent(eventName: String, params: TrackerParams?) : Event("custom", "client.register", eventName, params)
