/*
 * Sets the fragment's load toast to its error state if a toast exists.
 */
package com.zenvalix.fragment.userProfile

class ShowLoadToastError(
    private val fragment: AddEditShipmentAddressFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.loadToast?.error()
    }
}
