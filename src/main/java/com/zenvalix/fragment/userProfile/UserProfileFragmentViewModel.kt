/*
 * Gives a profile screen the repository's user LiveData and an error LiveData. loadDataIfNeeded
 * starts the repository fetch itself, posting error responses to error while the chain handles
 * loading and network failures. updateUserProfile builds the same kind of chain but returns it
 * unsubscribed, so the caller must subscribe for the update to be sent.
 */
package com.zenvalix.fragment.userProfile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.mapErrors
import com.zenvalix.model.azaApi.mapNetworkErrors
import com.zenvalix.model.azaApi.user.User
import com.zenvalix.model.azaApi.user.UserProfile
import com.zenvalix.model.azaApi.user.UserProfileResponse
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.screens.base.BaseViewModel
import com.zenvalix.utils.RxErrorHandler
import com.zenvalix.utils.handleError

import io.reactivex.rxjava3.core.Single

class UserProfileFragmentViewModel(
    private val rxErrorHandler: RxErrorHandler,
    private val userRepository: UserRepository,
) : BaseViewModel() {
    private val _error = MutableLiveData<AzaResponse.Error<UserProfileResponse>?>()

    /**
     * The repository's own LiveData, so results of any fetch of the user show up here.
     */
    val user: LiveData<User> = userRepository.user
    val error: LiveData<AzaResponse.Error<UserProfileResponse>?> = _error

    /**
     * silent is handed to mapLoadingState; updateUserProfile always passes false.
     */
    fun loadDataIfNeeded(silent:Boolean = false) {
        // The chain is subscribed here so the fetch runs; results and errors are handled
        // by the operators below.
        userRepository.fetchDataIfNeeded()
            .doOnSuccess {
                if (it.isError) {
                    // Only errors are posted, so a later success leaves the last error in place.
                    _error.postValue(it.forceMapError())
                }
            }
            .mapLoadingState(silent)
            .mapNetworkErrors()
            .handleError(rxErrorHandler)
            .mapErrors()
            .subscribe({}, {})
    }

    fun updateUserProfile(
        userProfileToSend: UserProfile,
        message: String
    ): Single<AzaResponse<UserProfileResponse>> {
        // Nothing is sent until the caller subscribes; message is given to mapLoadingState as
        // initTitle.
        return userRepository.updateProfile(userProfileToSend)
            .mapLoadingState(false, initTitle = message)
            .mapNetworkErrors()
            .handleError(rxErrorHandler)
            .mapErrors()
    }
}
