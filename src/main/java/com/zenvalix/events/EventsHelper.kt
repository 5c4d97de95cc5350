/*
 * Returns a one-element list holding only the user-logout session event.
 */
package com.zenvalix.events

import com.zenvalix.events.model.SessionEvents

fun logoutEvents(): List<SessionEvents.UserSession.State.UserLogout> {
    return listOf(SessionEvents.UserSession.State.UserLogout)
}
