/*
 * Shows a failed profile save: the load toast turns to error, then either per-field validation
 * messages or one general message are shown.
 */
package com.zenvalix.fragment.checkout

import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.user.UserProfileResponse
import com.zenvalix.utils.setUpError

class ProfileErrorHandler(private val fragment: CheckoutAddressFragment) : (AzaResponse.Error<UserProfileResponse>) -> Unit {
    override fun invoke(error: AzaResponse.Error<UserProfileResponse>) {
        fragment.activity?.runOnUiThread { fragment.loadToast?.error() }
        when {
            // Any non-null validation array, even an empty one, takes this branch, and the general
            // message is then skipped.
            error.error?.validationArray != null ->
                error.error?.validationArray?.let {
                    it.forEach {
                        // Unlisted field names are ignored; each listed input is asserted with !!,
                        // so its view must exist when this runs.
                        when (it.field) {
                            "street_no2" -> fragment.etFlatNumber!!.setErrorText(it.message)
                            "street_no" -> fragment.etHouseNumber!!.setErrorText(it.message)
                            "street" -> fragment.etStreet!!.setErrorText(it.message)
                            "post" -> fragment.etPostalCode!!.setErrorText(it.message)
                            "first_name" -> fragment.etFirstName!!.setErrorText(it.message)
                            "last_name" -> fragment.etLastName!!.setErrorText(it.message)
                            "phone" -> fragment.etPhone!!.setErrorText(it.message)
                        }
                    }
                }
            else -> fragment.tvError?.setUpError(error.error?.messages?.firstOrNull())
        }
    }
}
