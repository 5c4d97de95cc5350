// Stands in for the missing HitTimerEvent: time spent in the app, sent by the app (Kotlin for the app's named arguments).
package com.ixlera.sdk.event.model.interaction

import com.ixlera.sdk.event.Event
import com.ixlera.sdk.event.TrackerParams

class HitTimerEvent(eventName: String, params: TrackerParams?) : Event("custom", "client.hitTimer", eventName, params)
