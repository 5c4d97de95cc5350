/*
 * Sets the fragment's load toast to success if a toast exists.
 */
package com.zenvalix.fragment.userProfile

class ShowLoadToastSuccess(
    private val fragment: AddEditShipmentAddressFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.loadToast?.success()
    }
}
