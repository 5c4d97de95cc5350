/*
 * Shows the final review and places the order when the user confirms. The product list reads the
 * cart repository on every bind and redraws when the cart LiveData changes. The address, delivery,
 * payment and promotion sections change only when their public setters are called. Placing an
 * order goes through the shared view model, uses isPlacingOrder to block a second request, and
 * ends either in the activity's payment flow or in closing with the server's messages.
 */
package com.zenvalix.fragment.checkout

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvalix.R
import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.adapter.checkout.CheckoutCartBornAdapter
import com.zenvalix.databinding.FragmentCheckoutSummaryBinding
import com.zenvalix.fragment.base.BaseFragment
import com.zenvalix.interfaces.CheckoutInterface
import com.zenvalix.interfaces.routes.CheckoutRouter
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.model.azaApi.cart.CartItem
import com.zenvalix.model.azaApi.cart.PromoInfo
import com.zenvalix.model.azaApi.checkout.PlaceOrderResponse
import com.zenvalix.model.azaApi.payment.ShipmentMethod
import com.zenvalix.repository.CartRepository
import com.zenvalix.repository.PreferenceRepository
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.services.AzaApiCallback
import com.zenvalix.services.AzaApiError
import com.zenvalix.util.helpers.NetworkHelper
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.view.mapToVisible
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Last checkout step: addresses, delivery, payment, promotions and products; confirming places the
 * order and hands it to the activity's payment flow.
 */
class CheckoutSummaryFragment : BaseFragment() {

    private val checkoutMasterFragmentViewModel by sharedViewModel<CheckoutMasterFragmentViewModel>()
    private val cartRepository by inject<CartRepository>()
    private val userRepository by inject<UserRepository>()
    private val preferenceRepository by inject<PreferenceRepository>()
    private val promoInfoAdapter = PromoInfoAdapter()
    /**
     * True from a confirm tap until the reply, a failure or disposal of the request.
     */
    private var isPlacingOrder = false

    private lateinit var binding: FragmentCheckoutSummaryBinding

    /**
     * Null when the activity holds no manager; the cast throws if the activity does not implement
     * CheckoutInterface.
     */
    private val paymentManager get() = (activity as CheckoutInterface).paymentManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCheckoutSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = this
        val cartAdapter = CheckoutCartBornAdapter(false, object : BaseAdapterProvider<CartItem>() {
            override val activity get() = fragment.activity
            override val context get() = fragment.context
            override val collection: List<CartItem> get() = cartRepository.cart.value?.cartItemList ?: emptyList()
        })
        binding.rvCartSummary.layoutManager = LinearLayoutManager(context)
        binding.rvCartSummary.adapter = cartAdapter
        binding.promoInfo.layoutManager = LinearLayoutManager(context)
        binding.promoInfo.adapter = promoInfoAdapter
        // Only the cart list follows the cart LiveData; the other sections wait for their setters.
        cartRepository.cart.observe(viewLifecycleOwner) { cartAdapter.notifyDataSetChanged() }

        // previousStep lowers the step by one, which takes the pager back to the shipment and
        // payment page.
        binding.imgEditPaymentMethod.setOnClickListener { checkoutMasterFragmentViewModel.previousStep() }
        // Both confirm buttons place the order and get the same label in onSelectPaymentMethod.
        binding.btnCheckoutSummaryConfirm.setOnClickListener { placeOrder() }
        binding.btnCheckoutSummaryConfirm2.setOnClickListener { placeOrder() }
    }

    fun onSelectShipmentMethod(shipmentMethod: ShipmentMethod) {
        binding.tvShipmentMethodName.text = shipmentMethod.name
        binding.tvExpectedDeliveryDate.visibility = (shipmentMethod.delivery_date != null).mapToVisible()
        binding.tvExpectedDeliveryDate.text = Html.fromHtml(getString(R.string.delivery_in_h, shipmentMethod.delivery_date))
        // Collection points show their description here, which setCollectionPointAddress can later
        // replace.
        binding.tvCollectionPointAddress.visibility = (!shipmentMethod.isCourier).mapToVisible()
        binding.tvCollectionPointAddress.text = shipmentMethod.pointDescription
    }

    fun onSelectPaymentMethod() {
        // Without a manager or a selected method, the payment section keeps what it showed before.
        val paymentMethod = paymentManager?.selectedPaymentMethod ?: return
        binding.imgPayment.setImageResource(paymentMethod.ico)
        binding.icoDesc.setText(paymentMethod.translatedNameForSummary)
        binding.btnCheckoutSummaryConfirm.setText(paymentMethod.checkoutConfirmButtonTextResourceId)
        binding.btnCheckoutSummaryConfirm2.setText(paymentMethod.checkoutConfirmButtonTextResourceId)
    }

    fun onPromoInfo(promoInfo: List<PromoInfo>?) {
        // Null clears the promotion list.
        promoInfoAdapter.setData(promoInfo ?: emptyList())
    }

    fun setUpAddressSection(shipmentAddress: ShipmentAddress?) {
        // A null address hides the section. A null last name leaves a trailing space after the
        // first name.
        binding.shipmentAddressSection.showText(shipmentAddress?.let {
            "${it.firstName} ${it.lastName ?: ""}\n${it.getShipmentAddressTextWithoutName(requireContext())}"
        })
        val invoiceAddress = userRepository.user.value?.defaultInvoiceAddress
        // The invoice section shows only when the invoice preference is on and the user has a
        // default invoice address.
        binding.invoiceAddressSection.showText(invoiceAddress?.takeIf { preferenceRepository.wantInvoice() }?.getFullInfoText())
    }

    fun setCollectionPointAddress(address: String) {
        binding.tvCollectionPointAddress.text = address
    }

    /**
     * Replaces the layout's contents with a single text view, or hides it for null. An empty
     * string still shows an empty row.
     */
    private fun LinearLayout.showText(text: String?) {
        removeAllViews()
        visibility = (text != null).mapToVisible()
        text?.let { addView(TextViewB2b(context).apply { this.text = it }) }
    }

    private fun placeOrder() {
        // Without a selected payment method, the tap does nothing and shows no message.
        val paymentMethod = paymentManager?.selectedPaymentMethod ?: return
        // Blocks a second request while one is running, for example after a double tap or a tap on
        // the other confirm button.
        if (isPlacingOrder) return
        isPlacingOrder = true
        initLoadToast().show()
        val context = requireContext()
        // A null versionName sends an empty version.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        // Leaving the screen disposes the request without a reply, which frees the buttons again.
        checkoutMasterFragmentViewModel.placeOrder(version).doOnDispose { isPlacingOrder = false }.bindToLifeCycle()
            .subscribe(object : AzaApiCallback<PlaceOrderResponse>() {
                override fun onFailure(error: AzaApiError) {
                    // Clearing the flag lets the user try again after a failure.
                    isPlacingOrder = false
                    loadToast?.error()
                    NetworkHelper.onResponseFailure(view, error)
                }

                override fun onResult(data: PlaceOrderResponse) {
                    isPlacingOrder = false
                    val order = data.data
                    val router = activity as CheckoutRouter
                    // A reply with an error status, or one without an order, closes checkout and
                    // shows the server's messages.
                    if (data.isStatusError || order == null) {
                        loadToast?.error()
                        router.closeActivityWithMessage(data.messages)
                        return
                    }
                    loadToast?.success()
                    SunriseManager.preparePurchaseEvent(order)
                    // The payment method is the one read when the user tapped, not any selection
                    // made after that.
                    router.startPaymentFlow(order.id.toString(), paymentMethod, order.getRedirectUrl())
                }
            })
    }
}
