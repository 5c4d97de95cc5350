/*
 * Marks the fragment's load toast as failed, or does nothing without one.
 */
package com.zenvalix.fragment.userProfile

class ShowLoadToastErrorOnCheckout(
    private val fragment: AddEditShipmentAddressFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.loadToast?.error()
    }
}
