/*
 * Declares storage for the email, the password and social sign-in ids, each of which may be null.
 */
package com.zenvalix.repository

interface LoginPreferenceHelper {
    val email: String?
    val password: String?

    val facebookUserId: String?
    val googleTokenId: String?

    fun saveUserLoginData(email: String?, password: String?)

    fun saveFacebookUserId(id: String?)
    fun saveGoogleTokenId(id: String?)
}
