/*
 * Stores the default shipment address from a successful profile response on the fragment and fills
 * the fragment's fields with it.
 */
package com.zenvalix.fragment.userProfile

import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.user.UserProfileResponse

class UserProfileSuccessHandler(private val fragment: AddEditShipmentAddressFragment) :
    (AzaResponse.Success<UserProfileResponse>) -> Unit {

    override fun invoke(success: AzaResponse.Success<UserProfileResponse>) {
        fragment.addressToEdit = success.response.data?.defaultShipmentAddress
        // A null address still replaces addressToEdit but skips the field setup.
        if (fragment.addressToEdit != null) fragment.setUpAddressEditableFields()
    }

}
