/*
 * Runs a three-step checkout. startCheckoutFlow loads user and cart data together and keeps the
 * user's default shipment and invoice addresses. checkoutStep exposes the current step as
 * LiveData, starting at 1, and nextStep and previousStep move it by one. provideFragmentForStep
 * maps step 1, 2 and 3 to the address, payment-and-shipment and summary fragments.
 * startPaymentFlow completes at once without doing any work.
 */
package com.zenvalix.activity.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvalix.fragment.checkout.CheckoutAddressFragment
import com.zenvalix.fragment.checkout.CheckoutPaymentShipmentFragment
import com.zenvalix.fragment.checkout.CheckoutSummaryFragment
import com.zenvalix.model.azaApi.address.InvoiceAddress
import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.model.azaApi.mapNetworkErrors
import com.zenvalix.repository.CartRepository
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.utils.successOrError
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class DefaultCheckoutController(
        private val userRepository: UserRepository,
        private val cartRepository: CartRepository
) : ICheckoutController {

    override fun startCheckoutFlow(): Completable {
        // zip subscribes to both fetches and emits only once both succeed; if either fails, the
        // Completable fails. The cart result is not used. ignoreElement drops the Unit that the
        // lambda produces.
        return Single.zip(
                userRepository.fetchDataIfNeeded().mapNetworkErrors().successOrError(),
                cartRepository.fetchDataIfNeeded().mapNetworkErrors().successOrError()
        ) { user, cart ->
            shipmentAddress = user.response.data?.defaultShipmentAddress
            invoiceAddress = user.response.data?.defaultInvoiceAddress
        }.ignoreElement()
    }

    override fun startPaymentFlow(): Completable = Completable.complete()

    /**
     * Starts at 1, the first of the 1..3 range provideFragmentForStep accepts.
     */
    private val _checkoutStep = MutableLiveData(1)
    override val checkoutStep: LiveData<Int> = _checkoutStep

    /**
     * Steps are 1-based; any other value throws.
     */
    override fun provideFragmentForStep(step: Int): Fragment = when (step) {
        1 -> CheckoutAddressFragment()
        2 -> CheckoutPaymentShipmentFragment()
        3 -> CheckoutSummaryFragment()
        else -> throw IndexOutOfBoundsException("Step is from [1,2,3] array only!!!")
    }

    override fun isAddressStepValid(): Boolean {
        return true
    }

    override fun nextStep() {
        // postValue applies the value later on the main thread. Two quick calls both read the same
        // old value, so the step moves only once; for example, 1 becomes 2, not 3.
        _checkoutStep.postValue(_checkoutStep.value?.plus(1))
    }

    override fun previousStep() {
        _checkoutStep.postValue(_checkoutStep.value?.minus(1))
    }

    /**
     * These are written only by startCheckoutFlow and stay null until it succeeds.
     */
    private var shipmentAddress: ShipmentAddress? = null
    private var invoiceAddress: InvoiceAddress? = null

}
