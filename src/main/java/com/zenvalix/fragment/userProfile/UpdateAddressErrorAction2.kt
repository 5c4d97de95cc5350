/*
 * Callback that shows the error state on the shipment address fragment's load toast.
 */
package com.zenvalix.fragment.userProfile

class UpdateAddressErrorAction2(
    private val fragment: AddEditShipmentAddressFragment
) : () -> Unit {

    override fun invoke() {

        fragment.loadToast?.error()

    }

}
