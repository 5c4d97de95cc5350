/*
 * Closed set of event types; MenuAction alone carries data, a new MenuState, while every other
 * event is a singleton object.
 */
package com.zenvalix.events.model

sealed class SimpleEvents : BaseEvent {
    object GenderPicked: SimpleEvents()
    data class MenuAction(val newState: MenuState) : SimpleEvents()
    object LanguageUpdate: SimpleEvents()
    object WishlistUpdate: SimpleEvents()
    object PossibleWishlistUpdate: SimpleEvents()
    object FiltersUpdate: SimpleEvents()
    object ProductNotFoundError : SimpleEvents()
}
