/*
 * Shows a single order's details and actions. onCreate reads the parcelled Order and a serialized
 * OrderDetailsUri from the arguments that newInstance writes, and keeps only the URI's receiver
 * info text. onCreateView looks up the views, fills texts and adapter data from the order, and
 * attaches three RecyclerViews for products, promo info and label/value rows. It then sets button
 * labels and visibility from the status and invoice URLs. onClick either cancels the order through
 * the API or sends tracking, returns and invoice downloads to the OrdersRouter host or to deeplink
 * events. The host context must implement OrdersRouter, or attaching throws.
 */
package com.zenvalix.fragment.orders

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.adapter.OrderDetailsAdapter
import com.zenvalix.adapter.product.OrderProductAdapterProvider
import com.zenvalix.adapter.product.OrderProductsBornAdapter
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.checkout.PromoInfoAdapter
import com.zenvalix.interfaces.routes.OrdersRouter
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.model.azaApi.ResponseModelBase
import com.zenvalix.model.azaApi.orders.Order
import com.zenvalix.model.azaApi.orders.OrderProduct
import com.zenvalix.model.azaApi.orders.OrderStatus
import com.zenvalix.model.azaApi.orders.isFinished
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.uri.AddProductReviewUri
import com.zenvalix.navigation.deeplink.uri.OrderDetailsUri
import com.zenvalix.navigation.deeplink.uri.ProductViewUri
import com.zenvalix.navigation.deeplink.uri.ReturnsUri
import com.zenvalix.services.AzaApiCallback
import com.zenvalix.services.AzaApiError
import com.zenvalix.util.InterfaceImplementationException
import com.zenvalix.util.helpers.NetworkHelper
import com.zenvalix.util.helpers.PolishTextHelper
import com.zenvalix.util.helpers.PriceHelper
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.util.ui.textview.TextViewB2b
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Maps a raw status id to OrderStatus; callers null-check the result before testing isFinished.
 */
private fun Int.toOrderStatus() = OrderStatus.fromId(this)

class OrderDetailsFragment : ToolbarChildFragment(), View.OnClickListener {
    // Set in onAttach and cleared in onDetach; every use is a safe call, so a cancel result
    // arriving after detach does nothing.
    private var ordersRouter: OrdersRouter? = null
    // Read once from the arguments in onCreate. Most setup tolerates null, but the cancel click
    // and the product adapter's collection require a non-null order.
    private var orderDetails: Order? = null

    private var tvDate: TextViewB2b? = null
    private var tvStatus: TextViewB2b? = null
    private var tvProductCount: TextViewB2b? = null
    private var tvShipmentPrice: TextViewB2b? = null
    private var tvTotalPrice: TextViewB2b? = null
    private var tvTitleTotalPrice: TextViewB2b? = null
    private var tvDelivery: TextViewB2b? = null
    private var tvShippingAddress: TextViewB2b? = null
    private var tvBillingAddress: TextViewB2b? = null
    private var tvPaymentType: TextViewB2b? = null
    private var btnFollowOrder: ButtonB2b? = null
    private var btnCancelOrder: ButtonB2b? = null
    private var tvReceiverAccount: TextViewB2b? = null
    private var tvReceiverInfo: TextViewB2b? = null
    private var downloadCorrection: ButtonB2b? = null
    private var downloadFV: ButtonB2b? = null
    private var receiverAccountSection: View? = null
    private val REPAYMENT_STATUS = 9
    // Zero when the order or its product list is null.
    private val productsCount: Int
        get() = orderDetails?.orderProductList?.size ?: 0

    // Receiver info text taken from the URI; shown only when setUpComponents keeps the receiver
    // account section visible.
    private var receiver: String? = null
    private val promoInfoAdapter = PromoInfoAdapter()
    private val orderDetailsAdapter = OrderDetailsAdapter()
    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are the ones written by newInstance; requireArguments throws if the
        // fragment has no arguments.
        val uri = Uri.parse(requireArguments().getString("data"))
        val data = OrderDetailsUri.extractFromUri(uri)
        receiver = data.receiverInfoText
        orderDetails = requireArguments().getParcelable("order")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement OrdersRouter throws, so router calls can
        // rely on a host router until onDetach.
        if (context is OrdersRouter) ordersRouter = context
        else throw InterfaceImplementationException(context, OrdersRouter::class)
    }

    override fun onDetach() {
        super.onDetach()
        ordersRouter = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_order_details, container, false)
        // Order matters: views must be looked up before setUpComponents and setUpScreenMode write
        // to them, and setUpScreenMode runs last so its follow-button label is the final one.
        initComponents(v)
        setUpComponents()
        setProductRecycler(v)
        setPromoInfo(v)
        setOrderDetails(v)
        setUpScreenMode()
        // Logs 0 as the order id when there is no order.
        AnalyticsManager.user_profile_orders_detail(orderDetails?.id ?: 0L)
        return v
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_cancel_order -> {
                // Needs a non-null order and token. Failure shows the network error only while the
                // view still exists; success tells the router which order id was cancelled.
                apiDataSource.cancelOrder(orderDetails!!.id, orderDetails!!.token!!)
                    .bindToLifeCycle()
                    .subscribeWith(object : AzaApiCallback<ResponseModelBase>() {
                        override fun onFailure(error: AzaApiError) {
                            view?.let { NetworkHelper.onResponseFailure(it, error) }
                        }

                        override fun onResult(data: ResponseModelBase) {
                            ordersRouter?.onOrderCancel(orderDetails!!.id)
                        }
                    })
            }
            R.id.btn_follow_order -> {
                // A finished status makes this button open ReturnsUri for the order; otherwise it
                // follows the tracking URL if there is one. setUpComponents hides the button when
                // trackingUrl is null or status is 7, so the returns path is reachable only for
                // finished orders that also have a tracking URL.
                val status = orderDetails?.status?.toOrderStatus()
                if (orderDetails != null && status != null && status.isFinished()) {
                    NavHelper.deeplinkUri(ReturnsUri(orderDetails!!.id))
                        .sendEvent()
                } else {
                    orderDetails?.trackingUrl?.let { ordersRouter?.followOrder(it) }
                }
            }
            // Each download button passes its URL to the router and does nothing when that URL is
            // null; setUpScreenMode hides the button in that case.
            R.id.fv_button -> orderDetails?.invoice_url?.let { ordersRouter?.downloadFV(it) }
            R.id.correction_button -> orderDetails?.invoice_correction_url?.let { ordersRouter?.downloadCorrection(it) }
            else -> {
            }
        }
    }

    private fun initComponents(v: View) {
        tvShipmentPrice = v.findViewById(R.id.order_details_shipment_price)
        tvTotalPrice = v.findViewById(R.id.order_details_total_price)
        tvProductCount = v.findViewById(R.id.order_detail_product_count)
        tvTitleTotalPrice = v.findViewById(R.id.order_details_total_price_title)
        tvDate = v.findViewById(R.id.tv_order_details_date)
        tvStatus = v.findViewById(R.id.tv_order_status)
        tvDelivery = v.findViewById(R.id.order_details_delivery)
        tvShippingAddress = v.findViewById(R.id.order_details_client_address)
        tvBillingAddress = v.findViewById(R.id.order_details_billing_address)
        tvPaymentType = v.findViewById(R.id.order_details_payment_type)
        btnFollowOrder = v.findViewById(R.id.btn_follow_order)
        btnCancelOrder = v.findViewById(R.id.btn_cancel_order)
        tvReceiverAccount = v.findViewById(R.id.order_details_receiver_account)
        tvReceiverInfo = v.findViewById(R.id.order_details_receiver_info)
        receiverAccountSection = v.findViewById(R.id.receiver_account_section)

        // The follow and cancel buttons must exist in the layout, while the two download buttons
        // are optional.
        btnFollowOrder!!.setOnClickListener(this)
        btnCancelOrder!!.setOnClickListener(this)

        downloadCorrection = v.findViewById(R.id.correction_button)
        downloadFV = v.findViewById(R.id.fv_button)
        downloadFV?.setOnClickListener(this)
        downloadCorrection?.setOnClickListener(this)
    }

    private fun setUpComponents() {
        // With no order nothing here runs, so texts keep their layout defaults and neither adapter
        // receives data.
        orderDetails?.let { order ->
            val invoiceText = order.getInvoiceAddressText()
            tvBillingAddress?.text = invoiceText

            // Three address sources are tried in order: machine plus its address when both exist,
            // then post point plus its address, else the shipment address's first and last name
            // followed by its address text. For example, machine M1 with address A1 shows as M1
            // and A1 on two lines.
            val shipmentAddressText =
                    if (order.inpostAddress != null && order.inpostMachine != null) "${order.inpostMachine}\n${order.inpostAddress}"
                    else if (order.postPointAddress != null && order.postPoint != null) "${order.postPoint}\n${order.postPointAddress}"
                    else order.shipmentAddress?.firstName + " " + order.shipmentAddress?.lastName + "\n" + context?.let { order.shipmentAddress?.getShipmentAddressTextWithoutName(it) }
            tvShippingAddress?.text = shipmentAddressText
            tvDelivery!!.text = "${getString(R.string.delivery)} : ${order.shipmentTypeName}"
            tvPaymentType?.text = order.paymentTypeName
            // A payment type name containing this fixed text shows the receiver info from the URI
            // and the order's account; any other payment type hides that section.
            if (order.paymentTypeName.contains("Płatność przelewem tradycyjnym")) {
                tvReceiverInfo?.text = receiver
                tvReceiverAccount?.text = order.account
            } else {
                receiverAccountSection?.visibility = View.GONE
            }

            when {
                // The follow button needs a tracking URL and is hidden for status 7 regardless of
                // the URL.
                order.status == 7 || order.trackingUrl == null -> btnFollowOrder?.visibility = View.GONE
                else -> btnFollowOrder?.visibility = View.VISIBLE
            }
            if (order.canBeCancel) {
                btnCancelOrder?.visibility = View.VISIBLE
            } else {
                btnCancelOrder?.visibility = View.GONE
            }

            // The month is formatted and parsed to an Int ("03" becomes 3), while the day is
            // passed as its zero-padded string ("05"); both use the default locale.
            tvDate?.text = PolishTextHelper.getDayAndMonthText(context, SimpleDateFormat("MM", Locale.getDefault()).format(order.createdDate).toInt(), SimpleDateFormat("dd", Locale.getDefault()).format(order.createdDate))
            tvProductCount?.text = "${getString(R.string.product_amount)}: $productsCount"
            tvTitleTotalPrice?.text = "${getString(R.string.total_price)}:"
            // Missing costs show as a zero price rather than empty text.
            tvShipmentPrice?.text = PriceHelper.getPriceText(order.shipmentCost ?: .0f)
            tvTotalPrice?.text = PriceHelper.getPriceText(order.totalPrice ?: .0f)
            tvStatus?.text = "${getString(R.string.delivery_status)}: ${order.orderStatus}"

            // A null promo list is replaced by an empty one so the adapter still receives data.
            val promoInfoList = order.promoInfo ?: ArrayList()
            promoInfoAdapter.setData(promoInfoList)
            orderDetailsAdapter.setData(getOrderDetailsList(order))

        }
    }

    private fun setProductRecycler(v: View) {
        val rvOrderProduct: RecyclerView = v.findViewById(R.id.rv_order_details_product)
        // The product list neither takes part in nested scrolling nor takes focus, and it is not
        // declared fixed-size.
        rvOrderProduct.isNestedScrollingEnabled = false
        rvOrderProduct.isFocusable = false
        rvOrderProduct.setHasFixedSize(false)
        rvOrderProduct.layoutManager = LinearLayoutManager(context)
        rvOrderProduct.adapter = OrderProductsBornAdapter(object : OrderProductAdapterProvider() {
            override fun onAddReview(orderProduct: OrderProduct, position: Int) {
                NavHelper.deeplinkUri(AddProductReviewUri.fromProduct(orderProduct)).sendEvent()
            }

            override val context: Context? get() = this@OrderDetailsFragment.context
            override val activity: Activity? get() = this@OrderDetailsFragment.activity
            // Read on each access, so it always reflects orderDetails; it requires both the order
            // and its product list to be non-null.
            override val collection: List<OrderProduct> get() = orderDetails!!.orderProductList!!
            override fun goToProduct(productId: Long) {
                // Finds the clicked product in the order to pick its image, preferring
                // photoGallery, then photoZoom, then an empty string when the product or both
                // photos are missing.
                val photoGallery = orderDetails?.orderProductList?.find { it.productId == productId }
                        ?.let { it.photoGallery ?: it.photoZoom } ?: ""
                NavHelper.deeplinkUri(ProductViewUri(productId, photoGallery, false)).sendEvent()
            }
            // Rating is reported unavailable for every order product here.
            override val isRateAvailable: Boolean get() = false
        })
    }

    private fun setUpScreenMode() {
        val status: OrderStatus? = orderDetails?.status?.toOrderStatus()
        // Uses the same finished-status test as onClick, so the label and the click action stay in
        // step; change both together.
        if (orderDetails != null && status != null && status.isFinished()) {
            btnFollowOrder?.setText(R.string.return_or_exchange)
        } else {
            btnFollowOrder?.setText(R.string.follow_order)
        }

        // Download buttons appear only when the matching invoice URL exists, matching the null
        // checks in onClick.
        if (orderDetails?.invoice_correction_url != null) {
            downloadCorrection?.visibility = View.VISIBLE
        } else {
            downloadCorrection?.visibility = View.GONE
        }

        if (orderDetails?.invoice_url != null) {
            downloadFV?.visibility = View.VISIBLE
        } else {
            downloadFV?.visibility = View.GONE
        }
    }

    private fun setPromoInfo(v: View) {
        val promoInfo: RecyclerView = v.findViewById(R.id.rv_promoinfo)
        promoInfo.isNestedScrollingEnabled = false
        promoInfo.isFocusable = false
        promoInfo.layoutManager = LinearLayoutManager(context)
        promoInfo.adapter = promoInfoAdapter
    }

    private fun setOrderDetails(v: View) {
        val orderDetails: RecyclerView = v.findViewById(R.id.order_details_rv)
        orderDetails.isNestedScrollingEnabled = false
        orderDetails.isFocusable = false
        orderDetails.layoutManager = LinearLayoutManager(context)
        orderDetails.adapter = orderDetailsAdapter
    }

    // The invoice block is used only when the invoice address has all five of name, nip, street,
    // post and city. In that case the inner checks always pass, and it prints the name, a NIP
    // line, the street, then post and city. If any one is missing, for example nip, the text is
    // built from the shipment address instead. That fallback skips the name, street or post/city
    // line when its fields are null.
    private fun Order.getInvoiceAddressText(): String {
        var result: String = ""
        if (invoiceAddress != null && invoiceAddress!!.name != null &&
                invoiceAddress!!.nip != null &&
                invoiceAddress!!.street != null &&
                invoiceAddress!!.post != null &&
                invoiceAddress!!.city != null) {
            if (invoiceAddress!!.name != null)
                result += "${invoiceAddress!!.name}\n"
            if (invoiceAddress!!.nip != null)
                result += "${getString(R.string.nip)}: ${invoiceAddress!!.nip}\n"
            if (invoiceAddress!!.street != null)
                result += "${invoiceAddress!!.street}\n"
            if (invoiceAddress!!.post != null || invoiceAddress!!.city != null)
                result += "${invoiceAddress!!.post} ${invoiceAddress!!.city}"
        } else {
            if (shipmentAddress?.firstName != null || shipmentAddress?.lastName != null)
                result += "${shipmentAddress?.firstName} ${shipmentAddress?.lastName}\n"
            if (shipmentAddress?.street != null)
                result += "${shipmentAddress?.street}\n"
            if (shipmentAddress?.post != null || shipmentAddress?.city != null)
                result += "${shipmentAddress?.post} ${shipmentAddress?.city}"
        }

        return result
    }

    override fun onActive() {
        // The toolbar is updated only for an order with a positive id; with no order or id 0 it is
        // left as it was.
        val order = orderDetails ?: return
        if (order.id > 0) {
            val title = "${getString(R.string.order_number)} ${order.id}"
            toolbarViewModel.update { old -> old.showBack().setTitle(title).hideExtraButtons() }
        }
    }

    // Builds the label/value rows in display order: order number, date as dd-MM-yyyy HH:mm, email,
    // name, phone, delivery address, payment type and shipment type. Every row after the order
    // number is added only when its value is non-null, so an order without email simply has no
    // email row.
    private fun getOrderDetailsList(order: Order?): List<Pair<String, String>> {
        val details = ArrayList<Pair<String, String>>()

        details.add(Pair(getString(R.string.order_number_list), order?.id.toString()))
        order?.createdDate?.let { details.add((Pair(getString(R.string.order_date), SimpleDateFormat("dd-MM-yyyy HH:mm").format(it)))) }
        order?.email?.let { details.add(Pair(getString(R.string.email).toUpperCase(), it)) }
        if (order?.shipmentAddress != null) {
            order.shipmentAddress?.let { shipmentAddress ->
                (shipmentAddress.firstName + " " + shipmentAddress.lastName)
                        .also { details.add(Pair(getString(R.string.first_and_last_name), it)) }
                shipmentAddress.phone?.also { details.add(Pair(getString(R.string.phone_numeber), it)) }
                // The delivery address row appears only when the geo address text is non-null; its
                // value repeats the name above the address.
                shipmentAddress.getShipmentAddressTextForGeo()?.also {
                    details.add(Pair(getString(R.string.delivery_address).toUpperCase(),
                            shipmentAddress.firstName + " " + shipmentAddress.lastName + "\n" + it))
                }
            }
        }
        order?.paymentTypeName?.let { details.add(Pair(getString(R.string.order_pay_type).uppercase(), it)) }
        order?.shipmentTypeName?.let { details.add(Pair(getString(R.string.shipment_type), it)) }

        return details
    }

    companion object {
        /**
         * Writes the two arguments onCreate reads: the URI as a string under "data" and the order
         * as a Parcelable under "order".
         */
        @JvmStatic
        fun newInstance(orderDetailsUri: OrderDetailsUri, order: Order): OrderDetailsFragment =
                OrderDetailsFragment().apply {
                    arguments = Bundle().apply {
                        putString("data", orderDetailsUri.generateUri().toString())
                        putParcelable("order", order)
                    }
                }
    }
}
