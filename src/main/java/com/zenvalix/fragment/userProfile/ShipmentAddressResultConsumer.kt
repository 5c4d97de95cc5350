/*
 * Ends the address check chain. While the shared checkOk flag is still set, it saves
 * addressToUpdate through the fragment's user repository, bound to the fragment's lifecycle, and
 * hands the reply to ShipmentAddressResponseHandler. Otherwise it marks the load toast as failed
 * on each host activity present and shows the check addresses error.
 */
package com.zenvalix.fragment.userProfile

import com.zenvalix.R
import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.utils.ErrorMessageBuilder

import io.reactivex.rxjava3.functions.Consumer

import kotlin.jvm.internal.Ref

class ShipmentAddressResultConsumer(
    private val checkOk: Ref.BooleanRef,
    private val fragment: AddEditShipmentAddressFragment,
    private val addressToUpdate: ShipmentAddress
) : Consumer<Any> {
    override fun `accept`(result: Any) {
        // The emitted result is ignored, and only the flag decides the branch.
        if (checkOk.element) {
            with(fragment) {
                userRepository.setShipmentAddress(addressToUpdate)
                    .bindToLifeCycle()
                    .subscribeAzaResponse(ShipmentAddressResponseHandler(fragment))
            }
        } else {
            fragment.masterActivity?.runOnUIThread(ShowCheckLoadToastError(fragment))
            fragment.checkoutActivity?.runOnUIThread(ShowCheckLoadToastErrorOnCheckout(fragment))
            ErrorMessageBuilder.withStringRes(R.string.check_addresses_error).show(fragment.requireView())
        }
    }
}
