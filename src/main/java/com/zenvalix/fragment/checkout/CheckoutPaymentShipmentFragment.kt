/*
 * Lets the user choose a payment method and then one of that method's shipment methods. Both
 * choices are stored on the activity's PaymentsManager, not in this fragment. Payment methods are
 * fetched once the shared step reaches the shipment step while the manager has no list, and saved
 * preference ids pick the first selection. Each change of selection ends in refresh, which redraws
 * both lists and sets up the courier comment box. Sending the choice disables the controls until
 * onNextStepDone or setEnabled(true) turns them back on.
 */
package com.zenvalix.fragment.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvalix.R
import com.zenvalix.adapter.base.SimpleAdapterProvider
import com.zenvalix.adapter.checkout.PaymentMethodsBornAdapter
import com.zenvalix.adapter.checkout.PaymentMethodsBornAdapterListener
import com.zenvalix.adapter.checkout.ShipmentMethodsBornAdapter
import com.zenvalix.databinding.FragmentPaymentMethodsBinding
import com.zenvalix.fragment.base.BaseFragment
import com.zenvalix.interfaces.CheckoutInterface
import com.zenvalix.interfaces.routes.CheckoutRouter
import com.zenvalix.manager.PaymentsManager
import com.zenvalix.model.azaApi.BaseResponseMessage
import com.zenvalix.model.azaApi.checkout.PaymentToCheckout
import com.zenvalix.model.azaApi.payment.PaymentMethod
import com.zenvalix.model.azaApi.payment.ShipmentMethod
import com.zenvalix.repository.PreferenceRepository
import com.zenvalix.util.ui.textWatcher.CourierCommentsTextWatcher
import com.zenvalix.utils.ErrorMessageBuilder
import com.zenvalix.utils.view.mapToVisible
import com.zenvalix.view.CheckoutStateProgressBarB2b
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Second checkout step: payment method, its shipment methods (with pickup point) and courier
 * remarks; "next" sends the choice to the cart through the activity.
 */
class CheckoutPaymentShipmentFragment : BaseFragment(), PaymentMethodsBornAdapterListener {

    /**
     * Only its step value is read here, to start the fetch.
     */
    private val checkoutMasterFragmentViewModel by sharedViewModel<CheckoutMasterFragmentViewModel>()
    private val preferenceRepository by inject<PreferenceRepository>()

    private lateinit var binding: FragmentPaymentMethodsBinding
    private lateinit var paymentMethodsAdapter: PaymentMethodsBornAdapter
    private lateinit var shipmentMethodsAdapter: ShipmentMethodsBornAdapter
    private lateinit var commentsWatcher: CourierCommentsTextWatcher
    /**
     * Maps a shipment-method id to the division type last set for it by setCollectionPoint. It
     * goes into the checkout payload, and an id with no entry sends null.
     */
    private val divisionTypes = HashMap<Int, String>()

    /**
     * The host activity must implement CheckoutInterface and hold a non-null manager; otherwise
     * every access throws.
     */
    override val paymentManager: PaymentsManager
        get() = (activity as CheckoutInterface).paymentManager!!
    /**
     * Backed by the manager, so the shipment selection and the payment selection live in the same
     * place.
     */
    override val selectedShipment: ShipmentMethod?
        get() = paymentManager.selectedShipmentMethod

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPaymentMethodsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = this
        // The collection getter reads the manager on every call, so notifyDataSetChanged alone
        // shows the current list. Before the first load the list is empty.
        paymentMethodsAdapter = PaymentMethodsBornAdapter(object : SimpleAdapterProvider<PaymentMethod>() {
            override val activity get() = fragment.activity
            override val context get() = fragment.context
            override val collection: List<PaymentMethod> get() = paymentManager.paymentMethodsList ?: emptyList()
            override fun onItemClicked(item: PaymentMethod, city: Boolean?, map: Boolean?) = selectPaymentMethod(item)
        }, this)
        shipmentMethodsAdapter = ShipmentMethodsBornAdapter(object : SimpleAdapterProvider<ShipmentMethod>() {
            override val activity get() = fragment.activity
            override val context get() = fragment.context
            // The list comes from the selected payment method, so switching payment swaps the list
            // shown on the next refresh.
            override val collection: List<ShipmentMethod> get() = paymentManager.selectedPaymentMethod?.shipmentMethods ?: emptyList()
            // The adapter passes nullable flags; only an explicit true counts as a city or map
            // button press.
            override fun onItemClicked(item: ShipmentMethod, city: Boolean?, map: Boolean?) = onShipmentClicked(item, city == true, map == true)
        }, this)
        binding.rvPaymentMethods.layoutManager = LinearLayoutManager(context)
        binding.rvPaymentMethods.adapter = paymentMethodsAdapter
        binding.rvShipmentMethods.layoutManager = LinearLayoutManager(context)
        binding.rvShipmentMethods.adapter = shipmentMethodsAdapter
        commentsWatcher = CourierCommentsTextWatcher(binding.etCommentsForCourier, binding.tvCommentsCharCounter)
        binding.etCommentsForCourier.addTextChangedListener(commentsWatcher)
        binding.btnCheckoutDeliveryNext.setOnClickListener { sendPaymentToCheckout() }
        // Null messages give a null text, which hides the bubble until a fetch brings messages.
        showMessages(null)
        // With nothing selected yet, this collapses the comment box and sets its limit to 0.
        refresh()

        // Because the pager keeps this page alive from the start, the fetch waits for the shipment
        // step. If the view is created while already on that step, the current value starts the
        // fetch at once.
        checkoutMasterFragmentViewModel.step.observe(viewLifecycleOwner) {
            if (it == CheckoutStateProgressBarB2b.SECOND_STEP && paymentManager.paymentMethodsList == null) fetchPaymentMethods()
        }
    }

    private fun fetchPaymentMethods() {
        paymentManager.fetchPaymentMethods(object : PaymentsManager.PaymentsManagerListener {
            override fun onLoad(paymentMethods: List<PaymentMethod>?, messages: List<BaseResponseMessage>?) {
                // The callback posts to the UI thread, and the view check drops a result that
                // arrives after the view is gone.
                activity?.runOnUiThread {
                    if (view == null) return@runOnUiThread
                    showMessages(messages)
                    // The saved payment id wins if it is in the list, and otherwise the first
                    // method is used. A null or empty list selects nothing.
                    selectPaymentMethod(paymentMethods?.find { it.id == preferenceRepository.paymentMethodId } ?: paymentMethods?.firstOrNull())
                }
            }

            override fun onError() {
                // Failures only show a generic error; the step value stays the same, so the fetch
                // is not retried on its own.
                activity?.runOnUiThread { view?.let { ErrorMessageBuilder.withStringRes(R.string.error).show(it) } }
            }
        })
    }

    private fun showMessages(messages: List<BaseResponseMessage>?) {
        // An empty message list joins to "", which also hides the bubble.
        val text = messages?.joinToString("\n") { it.message }
        binding.paymentTypeMessageBubble.visibility = (!text.isNullOrEmpty()).mapToVisible()
        binding.paymentTypeMessageBubbleText.text = text
    }

    private fun selectPaymentMethod(paymentMethod: PaymentMethod?) {
        // The id is read before the payment changes. If the new method offers a shipment with the
        // current id, that shipment stays selected. With no current shipment, the saved preference
        // id is used.
        val shipmentId = selectedShipment?.id ?: preferenceRepository.shipmentMethodId
        paymentManager.selectedPaymentMethod = paymentMethod
        // The method found belongs to the new payment method, so point details entered on another
        // payment's copy are not carried over. If no id matches, the shipment selection becomes
        // null.
        paymentManager.selectedShipmentMethod = paymentMethod?.shipmentMethods?.find { it.id == shipmentId }
        refresh()
    }

    /**
     * Courier methods and points with a chosen address are selected; otherwise (or on the city,
     * map or change buttons, or a second tap) the activity opens the point search or map.
     */
    private fun onShipmentClicked(item: ShipmentMethod, city: Boolean, map: Boolean) {
        // For example, a plain tap on a collection-point method that has an address and is not yet
        // selected selects it with no dialog. The same tap on the already selected method opens
        // the search.
        if (item.isCourier || !(city || map || item.pointAddress.isNullOrEmpty() || item == selectedShipment)) {
            paymentManager.selectedShipmentMethod = item
            refresh()
            return
        }
        val router = activity as CheckoutRouter
        // The city button passes an empty city id so the search starts without a city. Otherwise
        // the method's stored city id is passed, or "" if it has none.
        val cityId = if (city) "" else item.cityId ?: ""
        // A search dialog is opening: no second one until it is dismissed (onDialogDismiss).
        if (!map) setEnabled(false)
        // The first matching point flag decides the router call; any method with none of them goes
        // to the default point search.
        when {
            item.isMeestPoint -> router.showMeestMap(item, cityId, map)
            item.isSkyPointNp -> router.showSkyPointNp(item, cityId, map)
            item.isSkyPointUkr -> router.showSkyPointUkr(item, cityId, map)
            else -> router.showNovaPoshta(item, cityId, map)
        }
    }

    /**
     * Writes the chosen point into the given ShipmentMethod object itself, which is what the
     * adapters and sendPaymentToCheckout read.
     */
    fun setCollectionPoint(
        pointName: String,
        pointCity: String,
        cityId: String,
        pointAddress: String,
        pointDescription: String,
        shipmentMethod: ShipmentMethod,
        divisionType: String
    ) {
        shipmentMethod.pointName = pointName
        shipmentMethod.pointCity = pointCity
        shipmentMethod.cityId = cityId
        shipmentMethod.pointAddress = pointAddress
        shipmentMethod.pointDescription = pointDescription
        // A later point for the same method replaces the earlier division type.
        divisionTypes[shipmentMethod.id] = divisionType
        // An empty address stores the details but leaves the current selection as it was.
        if (pointAddress.isNotEmpty()) paymentManager.selectedShipmentMethod = shipmentMethod
        refresh()
    }

    private fun refresh() {
        paymentMethodsAdapter.notifyDataSetChanged()
        shipmentMethodsAdapter.notifyDataSetChanged()
        val shipment = selectedShipment
        // The comment box is open only for a courier shipment.
        binding.elComments.setExpanded(shipment?.isCourier == true, true)
        // With no shipment, or no maximum length, the limit is 0.
        commentsWatcher.setLimit(shipment?.courierRemarksMaxLength ?: 0)
    }

    private fun sendPaymentToCheckout() {
        val paymentMethod = paymentManager.selectedPaymentMethod
        val shipment = selectedShipment
        // Nothing is sent without a payment method and a shipment, or for a collection-point
        // shipment that has no point address yet.
        if (paymentMethod == null || shipment == null || (!shipment.isCourier && shipment.pointAddress.isNullOrEmpty())) {
            ErrorMessageBuilder.withStringRes(R.string.have_to_select_shipment_method).show(requireView())
            return
        }
        // Point kinds with the sky flags send the point's name and address in the last two fields.
        // All others send them in the earlier point fields. So one pair holds the point data and
        // the other is null.
        val sky = shipment.isSkyPointNp || shipment.isSkyPointUkr
        val paymentToCheckout = PaymentToCheckout(
            shipment.id, paymentMethod.id,
            shipment.pointName.takeUnless { sky }, shipment.pointAddress.takeUnless { sky }, divisionTypes[shipment.id],
            if (shipment.isCourier) binding.etCommentsForCourier.text.toString() else "",
            shipment.pointName.takeIf { sky }, shipment.pointAddress.takeIf { sky }
        )
        if (shipment.isCourier) paymentToCheckout.setCourierMode()
        // Controls stay disabled until the activity answers through the master fragment's
        // onPaymentSelected or showNextStepError.
        setEnabled(false)
        initLoadToast().show()
        (activity as CheckoutInterface).sendPaymentToCheckout(paymentToCheckout)
    }

    /** The activity's answer to [sendPaymentToCheckout]. */
    fun onNextStepDone(success: Boolean) {
        // The toast may be null if none was started.
        if (success) loadToast?.success() else loadToast?.error()
        setEnabled(true)
    }

    fun setEnabled(enabled: Boolean) {
        // Does nothing without a view, since the adapters and the button belong to it.
        view ?: return
        paymentMethodsAdapter.setEnabled(enabled)
        shipmentMethodsAdapter.setEnabled(enabled)
        binding.btnCheckoutDeliveryNext.isEnabled = enabled
    }
}
