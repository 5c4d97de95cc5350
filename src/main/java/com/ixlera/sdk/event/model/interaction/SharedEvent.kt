// Stands in for the missing SharedEvent: a share, sent by the app (Kotlin for the app's named arguments).
package com.ixlera.sdk.event.model.interaction

import com.ixlera.sdk.event.Event
import com.ixlera.sdk.event.TrackerParams

class SharedEvent(eventName: String, params: TrackerParams?) : Event("custom", "client.shared", eventName, params)
