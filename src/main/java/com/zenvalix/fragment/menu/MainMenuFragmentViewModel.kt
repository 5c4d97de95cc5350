/*
 * Exposes the login flag, the user's profile and the menu as LiveData taken from UserRepository
 * and GetMenuTask. The fetch methods start Rx streams that pass errors through mapNetworkErrors,
 * the RxErrorHandler and mapErrors, in that order. Their subscriptions go into one
 * CompositeDisposable. subscribe() is called without callbacks, so no values are read from these
 * streams here.
 */
package com.zenvalix.fragment.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.zenvalix.manager.LanguageManager
import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.mapErrors
import com.zenvalix.model.azaApi.mapNetworkErrors
import com.zenvalix.model.azaApi.config.MainMenuResponse
import com.zenvalix.model.azaApi.user.UserProfile
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.tasks.GetMenuTask
import com.zenvalix.utils.RxErrorHandler
import com.zenvalix.utils.handleError
import com.zenvalix.utils.plusAssign
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable

class MainMenuFragmentViewModel(
    private val rxErrorHandler: RxErrorHandler,
    private val userRepository: UserRepository,
    val languageManager: LanguageManager,
    val getMenuTask: GetMenuTask
) :
    ViewModel() {
    private val compositeDisposable = CompositeDisposable()

    val userLoggedIn = userRepository.userLoggedInFlag
    /**
     * A null user maps to a null profile.
     */
    val userName: LiveData<UserProfile?> = userRepository.userForRequestsMap.map { it?.userProfile }
    val menu: LiveData<AzaResponse<MainMenuResponse>> = getMenuTask.liveData

    fun fetchDataIfNeeded() {
        fetchProfile()
        fetchMenu()
    }

    fun fetchProfile() {
        compositeDisposable += userRepository.fetchDataIfNeeded().mapNetworkErrors().handleError(rxErrorHandler)
            .mapErrors()
            .subscribe()
    }

    fun fetchMenu() {
        compositeDisposable += getMenuTask().mapNetworkErrors().handleError(rxErrorHandler).mapErrors().subscribe()
    }

    fun invalidateCache() {
        getMenuTask.invalidateCache()
    }

    fun forceFetchMenu() {
        // The cache is invalidated before fetchMenu runs the task.
        invalidateCache()
        fetchMenu()
    }

    /**
     * Only the menu cache is invalidated. The profile still goes through the repository's
     * fetchDataIfNeeded.
     */
    fun forceFetch() {
        invalidateCache()
        fetchProfile()
        fetchMenu()
    }

    /**
     * The Completable is returned unsubscribed and is not added to compositeDisposable, so the
     * caller owns the subscription.
     */
    fun logoutUser(screenName: String): Completable {
        return userRepository.logoutUser(screenName)
    }

}
