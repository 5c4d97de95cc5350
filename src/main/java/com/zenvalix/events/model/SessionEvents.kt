/*
 * Nested sealed session events: login and logout are State cases, while user update sits directly
 * under UserSession.
 */
package com.zenvalix.events.model

sealed class SessionEvents : BaseEvent {
    sealed class UserSession : SessionEvents() {
        sealed class State : UserSession() {
            object UserLogin : State()
            object UserLogout : State()
        }

        object UserUpdate : UserSession()
    }
}
