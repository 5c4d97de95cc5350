/*
 * Routes a profile save response to ProfileErrorHandler and ProfileSuccessHandler, both built for
 * the same fragment.
 */
package com.zenvalix.fragment.checkout

import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.user.UserProfileResponse
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess

class ProfileResponseSubscriber(private val fragment: CheckoutAddressFragment) : (AzaResponse<UserProfileResponse>) -> Unit {
    override fun invoke(result: AzaResponse<UserProfileResponse>) {
        // Both calls run on every response; the handlers' parameter types take only the Error or
        // the Success variant.
        result.onError(ProfileErrorHandler(fragment))
        result.onSuccess(ProfileSuccessHandler(fragment))
    }
}
