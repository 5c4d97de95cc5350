/*
 * Each networking event carries a UUID. Subclasses redeclare it in their data-class constructors,
 * so it counts in equals and hashCode.
 */
package com.zenvalix.events.model

import java.util.UUID

sealed class NetworkingEvents(
    open val uuid: UUID
) : BaseEvent {

    data class ErrorMessage(override val uuid: UUID) : NetworkingEvents(uuid)
    data class NoInternetConnectionEvent(override val uuid: UUID) : NetworkingEvents(uuid)
}
