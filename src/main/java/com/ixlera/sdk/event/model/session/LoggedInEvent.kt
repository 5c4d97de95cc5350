// Stands in for the missing LoggedInEvent: the user logged in, sent by the app (Kotlin for the app's named arguments).
package com.ixlera.sdk.event.model.session

import com.ixlera.sdk.event.Event
import com.ixlera.sdk.event.TrackerParams

class LoggedInEvent(eventName: String, params: TrackerParams?) : Event("custom", "client.login", eventName, params)
