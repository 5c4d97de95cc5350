/*
 * Handles a saved address. It logs the update to analytics, then on the master activity shows the
 * success toast and goes back, while on the checkout activity it only shows the success toast.
 */
package com.zenvalix.fragment.userProfile

import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.user.UserProfileResponse

class UpdateSuccessHandler(
    private val fragment: AddEditShipmentAddressFragment
) : Function1<AzaResponse.Success<UserProfileResponse>, Unit> {
    override fun invoke(success: AzaResponse.Success<UserProfileResponse>) {
        AnalyticsManager.user_profile_adress_updated()
        fragment.masterActivity?.runOnUIThread(ShowLoadToastSuccess(fragment))
        fragment.masterActivity?.onBackClicked()
        fragment.checkoutActivity?.runOnUIThread(ShowLoadToastSuccessOnCheckout(fragment))
    }
}
