/*
 * Contract for every session type, exposing only whether a user is logged in.
 */
package com.zenvalix.manager.session

interface Session {

    val isUserSessionLoggedIn: Boolean
}
