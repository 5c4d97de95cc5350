/*
 * Session that always reports the user as not logged in.
 */
package com.zenvalix.manager.session

class GuestSession : Session {

    override val isUserSessionLoggedIn: Boolean
        get() = false
}
