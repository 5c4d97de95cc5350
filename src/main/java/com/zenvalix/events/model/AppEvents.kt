/*
 * Sealed app events: a maintenance break, plus nested activity pause and resume singletons.
 */
package com.zenvalix.events.model

sealed class AppEvents : BaseEvent {

    object MaintenanceBreak: AppEvents()

    sealed class Activity : AppEvents() {
        object OnPause : Activity()
        object OnResume : Activity()
    }

}
