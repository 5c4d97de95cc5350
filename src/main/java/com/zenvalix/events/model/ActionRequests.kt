/*
 * Sealed hierarchy of action-request events, with a logout singleton as its only case.
 */
package com.zenvalix.events.model

sealed class ActionRequests : BaseEvent {

    object Logout : ActionRequests()
}
