/*
 * Marks the fragment's load toast as succeeded and skips this when no toast exists.
 */
package com.zenvalix.fragment.userProfile

class ShowLoadToastSuccessOnCheckout(
    private val fragment: AddEditShipmentAddressFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.loadToast?.success()
    }
}
