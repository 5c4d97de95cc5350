/*
 * Keeps the app's login record in the userState table of the Room database. Every write goes
 * through updateLoginState, which inserts a row. Every read takes the row with the highest uid, so
 * the latest insert is what callers see. The LoginResponse variants build a new state with
 * UserState.parse, then add login or social data to it.
 */
package com.zenvalix.database.realm

import androidx.lifecycle.LiveData

import com.zenvalix.database.room.BornDatabaseProvider
import com.zenvalix.model.azaApi.user.LoginResponse

class DatabaseManager(
    private val database: BornDatabaseProvider
) {
    /**
     * LiveData view of that same newest row, which emits again when the table changes.
     */
    val userStateLive: LiveData<UserState> = database.get().userStateDao().loadLastUserState()

    fun getLoginState(): UserState? {
        return database.get().userStateDao().getLastUserState()
    }

    fun updateLoginState(userState: UserState) {
        database.get().userStateDao().insertUserState(userState)
    }

    fun updateLoginStateWithResponse(loginResponse: LoginResponse){
        updateLoginState(with(UserState) { loginResponse.parse() })
    }

    /**
     * Returns null and writes nothing when no state has been stored yet.
     */
    fun updateLoginStateLoginData(login: String, password: String): Unit? {
        return getLoginState()?.updateLoginAndPassword(login, password)?.let{updateLoginState(it)}
    }

    fun updateLoginStateWithFullData(loginResponse: LoginResponse, login: String, password: String?){
        updateLoginState(with(UserState) { loginResponse.parse() }.updateLoginAndPassword(login, password))
    }

    fun updateLoginStateWithFullSocialData(loginResponse: LoginResponse, socialToken: String, provider: String){
        updateLoginState(with(UserState) { loginResponse.parse() }.updateSocialData(provider, socialToken))
    }

    /**
     * Empties every table of the database, not only userState.
     */
    fun clearLoginState(){
        database.get().clearAllTables()
    }
}
