/*
 * Room entity for one login snapshot: token, login flag, credentials and social sign-in data. The
 * token property reads from and writes to the tokenString and tokenValidation columns. parse turns
 * a LoginResponse into a new snapshot, and the update methods add to it, each returning the same
 * instance for chaining.
 */
package com.zenvalix.database.realm

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.zenvalix.model.azaApi.user.LoginResponse
import com.zenvalix.model.requestDataModel.Token

@Entity(tableName = "userState")
class UserState (
    var loginCurrentFlag: Boolean? = null,
    var tokenString: String? = null,
    var tokenValidation: Long? = null, // TOKEN EXPIRATION TIME
    var login: String = "guest",
    var password: String? = null,
    var socialProvider: String? = null,
    var socialToken: String? = null
){
    /**
     * Left at 0 so Room assigns a new id on insert; the DAO treats the highest id as current.
     */
    @PrimaryKey(autoGenerate = true)
    var uid: Int = 0

    /**
     * Not a column; the getter builds a new Token on each call, so it never returns null.
     */
    @get:Ignore
    var token: Token?
        get() = Token(tokenString, tokenValidation)
        set(value) {
            this.tokenString = value?.token
            this.tokenValidation = value?.expires
        }

    val hasValidToken: Boolean
        get() = token != null && token?.isTokenValid() == true

    val hasCredentials: Boolean
        get() = (login != null) || (password != null)

    fun updateLoginAndPassword(login: String, password: String?): UserState {
        this.login = login
        this.password = password
        return this
    }

    companion object {
        fun LoginResponse.parse(): UserState {
            val localState = UserState()
            localState.token = data
            // True only when the response reports success and its token is valid.
            localState.loginCurrentFlag = isStatusSuccess && data.isTokenValid()
            return localState
        }
    }

    fun updateSocialData(provider: String, socialToken: String): UserState {
        socialProvider = provider
        this.socialToken = socialToken
        return this
    }
}
