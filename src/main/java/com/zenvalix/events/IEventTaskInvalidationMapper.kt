/*
 * Declares the one operation that reacts to a given event.
 */
package com.zenvalix.events

import com.zenvalix.events.model.BaseEvent

interface IEventTaskInvalidationMapper {
    fun invalidateFor(event: BaseEvent)
}
