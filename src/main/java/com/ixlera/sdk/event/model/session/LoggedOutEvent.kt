// Stands in for the missing LoggedOutEvent: the user logged out, sent by the app (Kotlin for the app's named arguments).
package com.ixlera.sdk.event.model.session

import com.ixlera.sdk.event.Event
import com.ixlera.sdk.event.TrackerParams

class LoggedOutEvent(eventName: String, params: TrackerParams?) : Event("custom", "client.logout", eventName, params)
