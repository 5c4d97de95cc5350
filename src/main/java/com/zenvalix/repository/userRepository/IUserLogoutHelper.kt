/*
 * Contract for a callable that logs the user out, given a screen name.
 */
package com.zenvalix.repository.userRepository

interface IUserLogoutHelper {
    operator fun invoke(screenName: String)
}
