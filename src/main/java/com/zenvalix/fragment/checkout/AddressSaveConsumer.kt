/*
 * Final step of the address check: the emitted value is ignored, and only the shared checkOk flag
 * decides whether the address is saved or an error is shown.
 */
package com.zenvalix.fragment.checkout

import com.zenvalix.R
import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.utils.ErrorMessageBuilder

import io.reactivex.rxjava3.functions.Consumer

import kotlin.jvm.internal.Ref

class AddressSaveConsumer(private val checkOk: Ref.BooleanRef,
                          private val fragment: CheckoutAddressFragment,
                          private val addressToUpdate: ShipmentAddress) : Consumer<Any> {
    override fun accept(it: Any) {
        // The save is bound to the fragment's lifecycle, and its response goes to
        // ProfileResponseSubscriber.
        if (checkOk.element) with(fragment) { userRepository.setShipmentAddress(addressToUpdate).bindToLifeCycle() }
                .subscribeAzaResponse(ProfileResponseSubscriber(fragment))
        else {
            // Otherwise the load toast turns to error on the UI thread and the
            // check_addresses_error message is shown on the fragment's view.
            fragment.activity?.runOnUiThread { fragment.loadToast?.error() }
            ErrorMessageBuilder.withStringRes(R.string.check_addresses_error)
                    .show(fragment.requireView())
        }
    }
}
