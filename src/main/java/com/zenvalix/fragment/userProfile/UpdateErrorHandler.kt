/*
 * Shows a failed profile update. The load toast is first set to error on each host activity
 * present. The server's per-field validation messages are then put on the matching input fields,
 * or, without a validation list, the first general message goes to tvError.
 */
package com.zenvalix.fragment.userProfile

import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.user.UserProfileResponse
import com.zenvalix.utils.setUpError

class UpdateErrorHandler(
    private val fragment: AddEditShipmentAddressFragment
) : Function1<AzaResponse.Error<UserProfileResponse>, Unit> {
    override fun invoke(errorResponse: AzaResponse.Error<UserProfileResponse>) {
        fragment.masterActivity?.runOnUIThread(ShowLoadToastError(fragment))
        fragment.checkoutActivity?.runOnUIThread(ShowLoadToastErrorOnCheckout(fragment))
        val validationArray = errorResponse.error.validationArray
        if (validationArray != null) {
            // Entries with a null or unlisted field name are skipped. The listed fields use !!, so
            // a missing view throws.
            for (item in validationArray) if (item.field == null) continue else {
                when (item.field) {
                    "street_no2" -> fragment.etFlatNumber!!.setErrorText(item.message)
                    "street" -> fragment.etStreet!!.setErrorText(item.message)
                    "street_no" -> fragment.etHouseNumber!!.setErrorText(item.message)
                    "first_name" -> fragment.etFirstName!!.setErrorText(item.message)
                    "post" -> fragment.etPostalCode!!.setErrorText(item.message)
                    "phone" -> fragment.etPhone!!.setErrorText(item.message)
                    "last_name" -> fragment.etLastName!!.setErrorText(item.message)
                }
            }
        } else {
            // firstOrNull yields null when the messages list is missing or empty.
            fragment.tvError?.setUpError(errorResponse.error.messages?.firstOrNull())
        }
    }
}
