/*
 * Contract for storing and reading login state and the invoice preference.
 */
package com.zenvalix.util.helpers

interface UserPreferenceHelper {

    fun setUserLogIn(value: Boolean)
    fun isUserLoggedIn(): Boolean
    fun wantInvoice(): Boolean
    fun logout()
}
