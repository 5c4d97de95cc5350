/*
 * Builds a pager of three step fragments that the checkout controller supplies, then lets the
 * shared view model's step value alone decide which page and progress state show. Each step value
 * sets the progress bar and the page at index step minus one, and a value below the first step
 * leaves checkout. An addressChanged event saves the address step's current address. The public
 * methods pass outcomes of the payment and point-search flows on to the shipment step.
 */
package com.zenvalix.fragment.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvalix.activity.checkout.ICheckoutController
import com.zenvalix.adapter.checkout.CheckoutViewPagerAdapter
import com.zenvalix.databinding.FragmentCheckoutMasterBinding
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.interfaces.routes.CheckoutRouter
import com.zenvalix.model.azaApi.payment.PaymentMethod
import com.zenvalix.view.CheckoutStateProgressBarB2b
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

/**
 * Hosts the three checkout steps (address, shipment and payment, summary) in a pager that only the
 * step state moves.
 */
class CheckoutMasterFragment : ToolbarChildFragment() {

    /**
     * Supplies the fragment for each step constant; it is read only by the three lazy properties
     * below.
     */
    private val checkoutController by inject<ICheckoutController>()
    /**
     * This is the activity-scoped instance that the step fragments also use. It is created with
     * this fragment's defaultRxErrorHandler.
     */
    private val checkoutMasterFragmentViewModel by sharedViewModel<CheckoutMasterFragmentViewModel> { parametersOf(defaultRxErrorHandler) }

    /**
     * Each step fragment is fetched from the controller on first use and then cast. The cast
     * throws if the controller returns another fragment type for that step.
     */
    private val checkoutAddressFragment by lazy {
        checkoutController.provideFragmentForStep(CheckoutStateProgressBarB2b.FIRST_STEP) as CheckoutAddressFragment
    }
    val checkoutShipmentFragmentCheckout by lazy {
        checkoutController.provideFragmentForStep(CheckoutStateProgressBarB2b.SECOND_STEP) as CheckoutPaymentShipmentFragment
    }
    val checkoutSummaryFragment by lazy {
        checkoutController.provideFragmentForStep(CheckoutStateProgressBarB2b.FINAL_STEP) as CheckoutSummaryFragment
    }

    private lateinit var binding: FragmentCheckoutMasterBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCheckoutMasterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = checkoutMasterFragmentViewModel
        binding.viewpagerOrder.disablePaging()
        // All steps stay created: the activity fills the summary while the shipment step shows.
        binding.viewpagerOrder.offscreenPageLimit = 2
        // The order of adding fixes the page indices: address is 0, shipment and payment is 1,
        // summary is 2. These must match step minus one in the step observer.
        binding.viewpagerOrder.adapter = CheckoutViewPagerAdapter(childFragmentManager).apply {
            addFragment(checkoutAddressFragment)
            addFragment(checkoutShipmentFragmentCheckout)
            addFragment(checkoutSummaryFragment)
        }

        // Keeps the user (and so the address the steps read from it) loaded while checkout shows.
        viewModel.shipmentAddress.observe(viewLifecycleOwner) {}
        // LiveData delivers the current step on observe, so the pager opens on the stored step.
        // For example, previousStep on the first step yields one below it. That calls returnToApp
        // only if the activity implements CheckoutRouter, and otherwise does nothing.
        viewModel.step.observe(viewLifecycleOwner) { step ->
            if (step < CheckoutStateProgressBarB2b.FIRST_STEP) {
                (activity as? CheckoutRouter)?.returnToApp()
                return@observe
            }
            binding.stateProgressBar.setCurrentState(step)
            binding.viewpagerOrder.goToPage(step - 1)
        }
        // The address step has validated its address: save it to the profile, then go on (nextStep).
        viewModel.addressChanged.observe(viewLifecycleOwner) {
            // An event that arrives while the address step has no address to edit is dropped.
            val address = checkoutAddressFragment.addressToEdit ?: return@observe
            AddressSaveConsumer(Ref.BooleanRef().apply { element = true }, checkoutAddressFragment, address).accept(address)
        }
    }

    /**
     * Reports success to the shipment step, which finishes its load toast and enables its controls
     * again.
     */
    fun onPaymentSelected(paymentMethod: PaymentMethod) {
        checkoutShipmentFragmentCheckout.onNextStepDone(true)
    }

    /**
     * Reports failure the same way, showing the toast's error state instead.
     */
    fun showNextStepError() {
        checkoutShipmentFragmentCheckout.onNextStepDone(false)
    }

    /**
     * Enables the shipment step again after setEnabled(false) in onShipmentClicked opened a search
     * dialog.
     */
    fun onDialogDismiss() {
        checkoutShipmentFragmentCheckout.setEnabled(true)
    }
}
