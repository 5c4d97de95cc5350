/*
 * Exposes the user's profile and an email-change request to the email editing screen. userProfile
 * is mapped from the repository's user LiveData, so it follows every repository update. editEmail
 * maps network errors, passes errors to the injected handler and then maps response errors, in
 * that order.
 */
package com.zenvalix.fragment.userProfile

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.mapErrors
import com.zenvalix.model.azaApi.mapNetworkErrors
import com.zenvalix.model.azaApi.user.EmailToEdit
import com.zenvalix.model.azaApi.user.UserProfile
import com.zenvalix.model.azaApi.user.UserProfileResponse
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.utils.RxErrorHandler
import com.zenvalix.utils.handleError

import io.reactivex.rxjava3.core.Single

class EditEmailFragmentViewModel(private val rxErrorHandler: RxErrorHandler,
                                 private val userRepository: UserRepository) : ViewModel() {

    val userProfile: LiveData<UserProfile> = userRepository.user.map {
        it.userProfile
    }

    fun editEmail(emailToEdit: EmailToEdit): Single<AzaResponse<UserProfileResponse>> =
            userRepository.editEmail(emailToEdit).mapNetworkErrors().handleError(rxErrorHandler).mapErrors()

}
