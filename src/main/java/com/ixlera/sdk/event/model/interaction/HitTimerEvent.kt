/*
 * An event fixed to "custom" and "client.hitTimer"; params may be null.
 */
package com.ixlera.sdk.event.model.interaction

import com.ixlera.sdk.event.Event
import com.ixlera.sdk.event.TrackerParams

class HitTimerEvent(eventName: String, params: TrackerParams?) : Event("custom", "client.hitTimer", eventName, params)
