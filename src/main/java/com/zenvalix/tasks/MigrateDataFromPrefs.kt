package com.zenvalix.tasks

import com.zenvalix.database.realm.UserState
import com.zenvalix.manager.Hash
import com.zenvalix.model.azaApi.user.Login
import com.zenvalix.model.azaApi.user.createGuestLogin
import com.zenvalix.model.azaApi.user.getLogin
import com.zenvalix.model.requestDataModel.Token
import com.zenvalix.repository.PreferenceRepository

/**
 * Builds a UserState from values stored in preferences.
 */
internal class MigrateDataFromPrefs(
    private val preferenceRepository: PreferenceRepository,
) {

    operator fun invoke(): UserState {

        val socialUserLoginData = preferenceRepository.getSocialUserLoginData()
        val isUserLoggedIn = preferenceRepository.isUserLoggedIn()
        val token: Token =
            Token(preferenceRepository.getToken(), preferenceRepository.getExpires())

        var login: Login? = null
        // Login stays null unless both email and password are stored.
        if (preferenceRepository.getEmail() != null && preferenceRepository.getPassword() != null) {
            // Values may be stored encoded or plain; decoding is tried first, and a failure falls
            // back to the raw values.
            login = try {
                // try to create decoded login
                Login(
                    Hash(preferenceRepository.getEmail(), false).decoded,
                    Hash(preferenceRepository.getPassword(), false).decoded
                )
            } catch (e: Exception) {
                // stored data is not encoded
                val email = preferenceRepository.getEmail()
                val password = preferenceRepository.getPassword()
                // If the email is null on the second read, a guest login is used instead.
                if (email != null)
                    Login(email, password)
                else
                    createGuestLogin()
            }
        }

        // getLogin is called on a nullable login, so a missing login still yields a UserState.
        return UserState(
            isUserLoggedIn,
            token = token.getToken(),
            expires = token.getExpires(),
            email = login.getLogin(),
            password = login?.getPassword(),
            provider = socialUserLoginData.getProvider(),
            authToken = socialUserLoginData.getAuthToken(),
        )


    }


}
