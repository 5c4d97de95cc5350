package com.zenvalix.fragment.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvalix.model.azaApi.mapNetworkErrors
import com.zenvalix.model.azaApi.user.User
import com.zenvalix.repository.CartRepository
import com.zenvalix.repository.PreferenceRepository
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.services.aza.AzaApiConnection
import com.zenvalix.utils.DefaultRxErrorHandler
import com.zenvalix.utils.handleError
import com.zenvalix.view.CheckoutStateProgressBarB2b
import io.reactivex.rxjava3.core.Completable

/**
 * State of the checkout steps, shared by the activity and the step fragments (activity scope).
 */
class CheckoutMasterFragmentViewModel(
    private val errorHandler: DefaultRxErrorHandler,
    private val userRepository: UserRepository,
    private val preferenceRepository: PreferenceRepository,
    private val cartRepository: CartRepository,
    private val azaApiConnection: AzaApiConnection
) : ViewModel() {

    /**
     * Checkout always opens on the first step.
     */
    private val _step = MutableLiveData(CheckoutStateProgressBarB2b.FIRST_STEP)
    val step: LiveData<Int> = _step

    val shipmentAddress: LiveData<User> = userRepository.user

    private val _addressChanged = MutableLiveData<Unit>()
    /** Emits when the address step has a validated address to save; the master fragment saves it. */
    val addressChanged: LiveData<Unit> = _addressChanged

    /**
     * postValue lets any thread report a change; the emission reaches observers on the main
     * thread.
     */
    fun onAddressChanged() = _addressChanged.postValue(Unit)

    /**
     * Sends the saved default shipment address to the cart and moves on to shipment and payment.
     */
    fun nextStep(user: User?): Completable {
        // No user or no default shipment address fails at once, with no cart call.
        val address = user?.defaultShipmentAddress ?: return Completable.error(IllegalStateException())
        return cartRepository.setAddressToCheckout(address).mapNetworkErrors().handleError(errorHandler)
            .flatMapCompletable {
                // The step moves only when the cart accepted the address; a failure carries the
                // server error's cause, or IllegalStateException if it has none.
                if (it.isSuccess) Completable.fromAction { _step.postValue(CheckoutStateProgressBarB2b.SECOND_STEP) }
                else Completable.error(it.forceMapError().error.cause ?: IllegalStateException())
            }
    }

    /** Below the first step the checkout is left. */
    fun previousStep() {
        // setValue must run on the main thread. A missing value counts as the first step, so going
        // back from there goes below it and the master fragment leaves checkout.
        _step.value = (_step.value ?: CheckoutStateProgressBarB2b.FIRST_STEP) - 1
    }

    fun finalStep() {
        _step.postValue(CheckoutStateProgressBarB2b.FINAL_STEP)
    }

    fun placeOrder(version: String) = azaApiConnection.placeOrder(version).handleError(errorHandler)
}
