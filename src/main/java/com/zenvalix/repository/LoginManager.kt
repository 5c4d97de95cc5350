/*
 * Answers login questions from the stored user state and applies login changes to it. Most
 * read-only checks run on one dedicated thread and block the caller until they finish.
 * currentToken and all writes call the database directly on the caller's thread. The logged-in
 * flag is also exposed as LiveData mapped from the live user state, which is false when no state
 * exists.
 */
package com.zenvalix.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zenvalix.database.realm.DatabaseManager
import com.zenvalix.database.realm.UserState
import com.zenvalix.model.azaApi.user.Login
import com.zenvalix.model.azaApi.user.LoginResponse
import com.zenvalix.model.azaApi.user.LoginSocial
import java.util.concurrent.Callable
import java.util.concurrent.Executors

class LoginManager constructor(private val databaseManager: DatabaseManager) {
    /**
     * With one thread, these reads run one at a time, and get() blocks the caller until each read
     * returns.
     */
    private val databaseExecutor = Executors.newSingleThreadExecutor()
    val isLoggedInFlagLiveData: LiveData<Boolean> = databaseManager.userStateLive.map { it?.loginCurrentFlag ?: false }
    val isLoggedInFlag: Boolean
        get() = databaseExecutor.submit(Callable {
            return@Callable databaseManager.getLoginState()?.loginCurrentFlag ?: false
        }).get()
    val canLogIn: Boolean
        get() = databaseExecutor.submit(Callable {
            // A valid token or saved credentials is enough; with no stored state the answer is
            // false.
            databaseManager.getLoginState()?.let {
                return@Callable it.hasValidToken || it.hasCredentials
            }
            return@Callable false
        }).get()

    val canUpdateToken: Boolean
        get() = databaseExecutor.submit(Callable {
            databaseManager.getLoginState()?.let {
                return@Callable it.hasCredentials
            }
            return@Callable false
        }).get()

    val credentials: Login?
        get() = if (canUpdateToken) {
            databaseExecutor.submit(Callable {
                databaseManager.getLoginState()?.let {
                    return@Callable Login(it.login, it.password)
                }
                return@Callable null
            }).get()
        } else {
            null
        }

    val currentToken: String?
        get() = databaseManager.getLoginState()?.tokenString

    fun setLoggedIn(loggedIn: Boolean) {
        // Creates a fresh UserState when none is stored, so the flag is always written, unlike in
        // updateEmail.
        val loginState = databaseManager.getLoginState() ?: UserState()
        loginState.loginCurrentFlag = loggedIn
        databaseManager.updateLoginState(loginState)
    }

    fun updateEmail(email: String) {
        // With no stored state, the email is dropped.
        databaseManager.getLoginState()?.let {
            it.login = email
            databaseManager.updateLoginState(it)
        }
    }

    fun storeCredentials(login: String, password: String) {
        databaseManager.updateLoginStateLoginData(login, password)
    }

    fun logout() {
        databaseManager.clearLoginState()
    }

    fun loginWithFullData(loginResponse: LoginResponse, login: Login) {
        databaseManager.updateLoginStateWithFullData(loginResponse, login.email, login.password)
    }

    fun loginWithFullSocialData(loginResponse: LoginResponse, social: LoginSocial) {
        val authToken = social.authToken
        val provider = social.provider
        databaseManager.updateLoginStateWithFullSocialData(loginResponse, authToken, provider)
    }

}
