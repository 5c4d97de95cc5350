/*
 * Enum for an open or closed menu; it does not implement BaseEvent.
 */
package com.zenvalix.events.model

enum class MenuState {
    OPEN, CLOSE
}
