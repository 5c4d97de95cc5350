/*
 * Marks the fragment's load toast as failed and skips this when no toast exists.
 */
package com.zenvalix.fragment.userProfile

class ShowCheckLoadToastErrorOnCheckout(
    private val fragment: AddEditShipmentAddressFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.loadToast?.error()
    }
}
