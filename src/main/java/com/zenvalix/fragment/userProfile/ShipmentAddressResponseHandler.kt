/*
 * Passes a profile update response to UpdateErrorHandler through onError and to
 * UpdateSuccessHandler through onSuccess, both built for the same fragment, with the error hook
 * attached first.
 */
package com.zenvalix.fragment.userProfile

import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.user.UserProfileResponse

class ShipmentAddressResponseHandler(
        private val fragment: AddEditShipmentAddressFragment
) : Function1<AzaResponse<UserProfileResponse>, Unit> {
    override fun invoke(response: AzaResponse<UserProfileResponse>) {
        response.onError(UpdateErrorHandler(fragment))
        response.onSuccess(UpdateSuccessHandler(fragment))
    }
}
