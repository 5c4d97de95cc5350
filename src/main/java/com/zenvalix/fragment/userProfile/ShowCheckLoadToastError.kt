/*
 * Marks the fragment's load toast as failed, or does nothing without a toast.
 */
package com.zenvalix.fragment.userProfile

class ShowCheckLoadToastError(
    private val fragment: AddEditShipmentAddressFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.loadToast?.error()
    }
}
