package com.zenvalix.fragment.checkout

import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.user.UserProfileResponse

/**
 * Sets [CheckoutAddressFragment.addressToEdit] to the user's default shipment address and sets up the
 * editable fields once it is present.
 */
internal class UserProfileSuccessHandler(
    private val fragment: CheckoutAddressFragment,
) : (AzaResponse.Success<UserProfileResponse>) -> Unit {
    override fun invoke(success: AzaResponse.Success<UserProfileResponse>) {
        // This is assigned even when null, so a profile with no default address clears any earlier
        // value.
        fragment.addressToEdit = success.response.data?.defaultShipmentAddress
        // The fields are set up only when an address exists.
        if (fragment.addressToEdit != null) {
            fragment.setUpAddressEditableFields()
        }
    }
}
