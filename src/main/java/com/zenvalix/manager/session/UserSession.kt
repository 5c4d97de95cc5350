/*
 * Session that always reports the user as logged in.
 */
package com.zenvalix.manager.session

class UserSession : Session {

    override val isUserSessionLoggedIn: Boolean
        get() = true
}
