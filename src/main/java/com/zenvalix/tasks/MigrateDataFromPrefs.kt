/*
 * Builds a UserState from values stored in preferences: the logged-in flag, the token with its
 * expiry, the stored login and the social login data. The stored email and password are first
 * decoded through Hash, and if that throws, the raw stored values are used instead.
 */
package com.zenvalix.tasks

import com.zenvalix.database.realm.UserState
import com.zenvalix.manager.Hash
import com.zenvalix.model.azaApi.user.Login
import com.zenvalix.model.azaApi.user.createGuestLogin
import com.zenvalix.model.azaApi.user.getLogin
import com.zenvalix.model.requestDataModel.Token
import com.zenvalix.repository.PreferenceRepository

class MigrateDataFromPrefs(
    private val preferenceRepository: PreferenceRepository,
) {

    operator fun invoke(): UserState {

        val socialUserLoginData = preferenceRepository.socialUserLoginData
        val isUserLoggedIn = preferenceRepository.isUserLoggedIn()
        val token: Token =
            Token(preferenceRepository.getToken(), preferenceRepository.expires)

        var login: Login? = null
        // A login is built only when both email and password are stored; otherwise login stays
        // null and the state gets a null password.
        if (preferenceRepository.email != null && preferenceRepository.password != null) {
            login = try {
                // try to create decoded login
                Login(
                    Hash(preferenceRepository.email, false).decoded,
                    Hash(preferenceRepository.password, false).decoded
                )
            } catch (e: Exception) {
                // stored data is not encoded
                val email = preferenceRepository.email
                val password = preferenceRepository.password
                // The email is read again here, and if it is null the fallback is a guest login.
                if (email != null)
                    Login(email, password)
                else
                    createGuestLogin()
            }
        }

        return UserState(
            isUserLoggedIn,
            tokenString = token.getToken(),
            tokenValidation = token.getExpires(),
            login = login.getLogin(),
            password = login?.password,
            socialProvider = socialUserLoginData.getProvider(),
            socialToken = socialUserLoginData.getAuthToken(),
        )


    }


}
