/*
 * Shows the last step of checkout: an order summary filled from the fragment's properties and the
 * user repository, then a payment page in a WebView, a thank-you page or a sorry page.
 * handleRedirectUrl picks the start state from redirectUrl. While the payment page loads, every
 * request and page start passes through interceptRequest, which maps URL fragments to the sorry
 * page, the thank-you page, a PayU pending view or leaving the screen. The pending view polls the
 * payment status while a two-stage timer runs, and it cancels the order once the timer runs out.
 * Once a result page is shown, canGoBack is false and webView is null, so back presses leave the
 * screen.
 */
package com.zenvalix.fragment.checkout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.zenvalix.Application
import com.zenvalix.R
import com.zenvalix.util.web.isShopHost
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.orders.MyOrdersFragment
import com.zenvalix.interfaces.OnBackPressedHandler
import com.zenvalix.interfaces.routes.CheckoutRouter
import com.zenvalix.navigation.NavigationHandler
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.repository.PreferenceRepository
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.services.AzaApiCallback
import com.zenvalix.services.AzaApiError
import com.zenvalix.util.helpers.NetworkHelper
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.view.TimerProgressBar
import com.zenvalix.view.toolbar.ToolbarView
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.getKoinScope
import timber.log.Timber

/**
 * Handles its own clicks and back presses; the host activity must route back presses here for
 * onBackPressed to take effect.
 */
class PaymentFragment : ToolbarChildFragment(), View.OnClickListener, OnBackPressedHandler {

    companion object {
        /**
         * Copies the order data straight into public properties of a new instance; onCreateView
         * reads them to fill the views, and onActive reads toolbarTitle.
         */
        @JvmStatic
        fun newInstance(orderId: Long, account: String?, receiverInfo: String?, orderNetValue: Float,
                        orderDeliveryCost: Float, deliveryMethod: String, paymentMethod: String,
                        redirectUrl: String?, isTwisto: Boolean = false, toolbarTitle: String)
                = PaymentFragment().apply {
            this.orderId = orderId
            this.account = account
            this.receiverInfo = receiverInfo
            this.orderNetValue = orderNetValue
            this.orderDeliveryCost = orderDeliveryCost
            this.deliveryMethod = deliveryMethod
            this.paymentMethod = paymentMethod
            this.redirectUrl = redirectUrl
            this.toolbarTitle = toolbarTitle
        }
    }

    /**
     * Resolved through Koin only on first access, which first happens while the views are set up
     * in onCreateView.
     */
    private val userRepositoryLazy = lazy {
        getKoinScope().get<UserRepository>()
    }

    private val userRepository: UserRepository by userRepositoryLazy

    private val preferenceRepositoryLazy = lazy {
        getKoinScope().get<PreferenceRepository>()
    }

    private val preferenceRepository: PreferenceRepository by preferenceRepositoryLazy

    private var toolbarView: ToolbarView? = null
    private var rootView: View? = null
    private var thankYouPage: View? = null
    private var sorryPage: View? = null
    private var tvOrderNumber: TextViewB2b? = null
    private var tvUserEmail: TextViewB2b? = null
    private var tvGoToMyOrders: TextViewB2b? = null
    private var hotlineSection: View? = null
    private var orderSummarySection: View? = null
    private var tvShipmentAddress: TextViewB2b? = null
    private var tvInvoiceData: TextViewB2b? = null
    private var tvDeliveryMethod: TextViewB2b? = null
    private var tvPaymentMethod: TextViewB2b? = null
    private var webView: WebView? = null
    private var invoiceDataTitle: View? = null
    private var tvAccountNumber: TextViewB2b? = null
    private var tvReveiverInfo: TextViewB2b? = null
    private var btnCountinueShopping: ButtonB2b? = null
    private var payUProcessActionSubtitile: TextViewB2b? = null
    private var payUProgressActionDesc: TextViewB2b? = null
    private var finishView: NestedScrollView? = null
    var payuSection: RelativeLayout? = null
    var timerProgresBar: TimerProgressBar? = null

    private var checkoutRouter: CheckoutRouter? = null
    private var isTwisto = false
    private var toolbarTitle: String? = null

    var orderId: Long? = null
    var account: String? = null
    var receiverInfo: String? = null
    var orderNetValue: Float? = null
    var orderDeliveryCost: Float? = null
    var deliveryMethod: String? = null
    var paymentMethod: String? = null
    var redirectUrl: String? = null
    var error: String? = null
    /**
     * Starts true and is set false by both result pages; from then on a back press leaves checkout
     * instead of stepping through the WebView.
     */
    var canGoBack = true


    /**
     * The title is set only when the checkout activity has a toolbar, and the toolbar's buttons
     * are hidden at the same time.
     */
    override fun onActive() {
        checkoutActivity?.let {
            it.setBackEnabled()
            it.toolbar?.let { toolbar ->
                it.setTitle(toolbarTitle)
                toolbar.setNoButtons()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that is not a CheckoutRouter leaves the router null, and the click and back
        // handlers then fall back to the activity's own back press or to master navigation.
        if (context is CheckoutRouter) {
            this.checkoutRouter = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        this.checkoutRouter = null
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        // The same tv_go_to_my_orders view shows different text on the thank-you and sorry pages,
        // but a click on it always opens the orders list.
        when (v.id) {
            R.id.btn_back_to_shopping -> {
                SunriseManager.thankYouPageContinueShopping()
                checkoutRouter?.let {
                    it.returnToApp()
                } ?: returnToAppForRepayment()
            }
            R.id.tv_go_to_my_orders -> {
                SunriseManager.thankYouPageCheckMyOrders()
                checkoutRouter?.let {
                    it.showOrders()
                } ?: masterActivity?.let { (it as NavigationHandler).nextFragment(MyOrdersFragment.newInstance()) }
            }
        }
    }


    /**
     * Always consumes the press. While the payment page is showing, a page with history counts as
     * an abandoned payment and shows the sorry page; a page without history is just hidden.
     */
    override fun onBackPressed(): Boolean {
        if (!canGoBack) {
            checkoutRouter?.returnToApp() ?: returnToAppForRepayment()
            return true
        }

        if (webView?.visibility == View.VISIBLE) {
            if (webView?.canGoBack() == true)
                showSorryPage()
            else
                webView?.visibility = View.GONE
        } else {
            checkoutRouter?.returnToApp() ?: returnToAppForRepayment()
        }
        return true
    }


    /**
     * Hands the back press to the activity, which closes this screen by its own back handling.
     */
    fun returnToAppForRepayment(){
        activity?.let {
            it.onBackPressed()
        }
    }

    /**
     * Builds one line per field, e.g. firstName A, lastName B, street Main, street_no 5,
     * street_no2 2 gives a line "Main 5/2" after the name, phone and email lines; the result is
     * empty when there is no default shipment address.
     */
    private fun getFullDeliveryInfo(): String {
        val shipmentAddress = userRepository?.user?.value?.defaultShipmentAddress
        var fullDeliveryInfo = ""
        if (shipmentAddress != null) {
            val billingEmail: String? = userRepository.user?.value?.userProfile?.email
            shipmentAddress.run {
                fullDeliveryInfo = "$firstName $lastName"
                fullDeliveryInfo += "\ntel. $phone"
                fullDeliveryInfo += "\n$billingEmail"
                fullDeliveryInfo += "\n$street $street_no"
                if (street_no2?.isNotEmpty() == true)
                    fullDeliveryInfo += "/$street_no2"
                fullDeliveryInfo += "\n$post\n$city"
            }
        }
        return fullDeliveryInfo
    }


    /**
     * The views must be bound before handleRedirectUrl, which writes the order data into them and
     * may start the payment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_payment, container, false)
        initAndSetupComponents(v)
        handleRedirectUrl()
        return v
    }


    private fun initAndSetupComponents(v: View){
        toolbarView = v.findViewById(R.id.toolbar)
        rootView = v.findViewById(R.id.root_view)
        thankYouPage = v.findViewById(R.id.thank_you_page)
        sorryPage = v.findViewById(R.id.sorry_page)
        tvOrderNumber = v.findViewById(R.id.tv_order_number)
        tvUserEmail = v.findViewById(R.id.tv_user_email)
        tvGoToMyOrders = v.findViewById(R.id.tv_go_to_my_orders)
        hotlineSection = v.findViewById(R.id.bok_info_section)
        orderSummarySection = v.findViewById(R.id.order_summary_section)
        tvShipmentAddress = v.findViewById(R.id.tv_shipment_address)
        tvInvoiceData = v.findViewById(R.id.tv_invoice_data)
        tvDeliveryMethod = v.findViewById(R.id.tv_delivery_method)
        tvPaymentMethod = v.findViewById(R.id.tv_payment_method)
        tvAccountNumber = v.findViewById(R.id.tv_account_number)
        tvReveiverInfo = v.findViewById(R.id.tv_receiver_info)
        invoiceDataTitle = v.findViewById(R.id.invoice_data_title)
        webView = v.findViewById(R.id.web_view_payu)
        btnCountinueShopping = v.findViewById(R.id.btn_back_to_shopping)
        timerProgresBar = v.findViewById(R.id.progress)
        payUProcessActionSubtitile = v.findViewById(R.id.payu_pending_subtitle)
        payUProgressActionDesc = v.findViewById(R.id.payu_pending_action_desc)
        finishView = v.findViewById(R.id.finish_view)
        payuSection = v.findViewById(R.id.payu_section)

        // The layout must contain these views, or the non-null assertions throw here.
        btnCountinueShopping!!.setOnClickListener(this)
        tvGoToMyOrders!!.setOnClickListener(this)
        tvShipmentAddress!!.text = getFullDeliveryInfo()

        val invoiceAddress = (userRepository.user.value)?.defaultInvoiceAddress
        // Invoice data is shown only when the user has a default invoice address and the stored
        // preference asks for an invoice; otherwise both the title and the text are hidden.
        if (invoiceAddress != null && preferenceRepository.wantInvoice()) {
            invoiceDataTitle!!.visibility = View.VISIBLE
            tvInvoiceData!!.visibility = View.VISIBLE
            tvInvoiceData!!.text = invoiceAddress.getFullInfoText()
        } else {
            invoiceDataTitle!!.visibility = View.GONE
            tvInvoiceData!!.visibility = View.GONE
        }
    }

    private fun handleRedirectUrl(){
        tvOrderNumber?.text = "$orderId"
        setUpAccountSection(account, receiverInfo)
        tvDeliveryMethod?.text = deliveryMethod
        tvPaymentMethod?.text = paymentMethod
        // Three cases: a non-empty URL starts the web payment, a null URL means nothing is left to
        // pay and goes straight to the thank-you page, and an empty string shows the sorry page.
        if (redirectUrl != null && redirectUrl?.isNotEmpty() == true) {
            startWebPayUPaymentInWebView(redirectUrl!!)
        }
        else
            if (redirectUrl == null)
                showThankYouPage()
            else
                showSorryPage()
    }

    /**
     * Asks the API for a new redirect URL for the same order and loads it; a failure is reported
     * against rootView and leaves the screen as it is.
     */
    private fun repayment() {
        apiDataSource.getPayURedirectUrl(orderId!!).bindToLifeCycle()
            .subscribeWith(object : AzaApiCallback<String>() {
                override fun onFailure(error: AzaApiError) {
                    rootView?.let {
                        NetworkHelper.onResponseFailure(it, error)
                    }
                }

                override fun onResult(redirectUrl: String) {
                    startWebPayUPaymentInWebView(redirectUrl)
                }
            })
    }

    /**
     * Locks back navigation, swaps in the thank-you and summary sections and drops the WebView.
     */
    fun showThankYouPage() {
        try {
            canGoBack = false
            finishView?.visibility = View.VISIBLE
            rootView?.visibility = View.VISIBLE
            thankYouPage?.visibility = View.VISIBLE
            orderSummarySection?.visibility = View.VISIBLE
            sorryPage?.visibility = View.GONE
            hotlineSection?.visibility = View.GONE
            hideAndClearWebView()
            context?.let { context ->
                val text = context.getString(R.string.follow_your_parcel_text)
                text?.let {
                    setUpUnderlineText(tvGoToMyOrders!!, it)
                }
            }
            SunriseManager.thankYouPageShowEvent()
            tvUserEmail?.text = (userRepository.user.value)?.userProfile?.email
                ?: ""
        }catch (ex:Exception){
            ex.printStackTrace()
        }

        // Runs outside the try, so the cart is cleared even if the view setup above throws; both
        // the result and any error of the call are ignored.
        apiDataSource.clearCart().bindToLifeCycle()
            .subscribe({}, {})
    }

    /**
     * Mirrors showThankYouPage but shows the hotline section and hides the order summary; it also
     * records an analytics error and a purchase error event each time it runs.
     */
    fun showSorryPage() {
        AnalyticsManager.purchaseFinishedError(AnalyticsConst.Params.Values.error)
        canGoBack = false
        finishView?.visibility = View.VISIBLE
        rootView?.visibility = View.VISIBLE
        sorryPage?.visibility = View.VISIBLE
        hotlineSection?.visibility = View.VISIBLE
        thankYouPage?.visibility = View.GONE
        orderSummarySection?.visibility = View.GONE
        hideAndClearWebView()
        context?.let { context ->
            val text = context.getString(R.string.transaction_retry)
            text?.let {
                setUpUnderlineText(tvGoToMyOrders!!, it)
            }
        }
        SunriseManager.errorPurchaseEvent()
    }


    /**
     * The span covers the whole string, from 0 to its length, with no flags.
     */
    private fun setUpUnderlineText(tv: TextViewB2b, text: String) {
        try {
            val spannableString = SpannableString(text)
            val underlineSpan = UnderlineSpan()
            spannableString.setSpan(underlineSpan, 0, spannableString.length, 0)
            tv.text = spannableString
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Setting webView to null matters: onBackPressed then no longer sees a visible page, and
     * showPayUPending treats a second OK callback as already handled.
     */
    private fun hideAndClearWebView() {
        webView?.visibility = View.GONE
        webView?.clearCache(true)
        webView = null
    }

    /**
     * Both values must be present; if either is null the account views keep their layout text.
     */
    private fun setUpAccountSection(account: String?, receiverInfo: String?) {
        if (account != null && receiverInfo != null) {
            tvAccountNumber!!.text = account
            tvReveiverInfo!!.text = receiverInfo
        }
    }

    /**
     * Turns on JavaScript and installs a client that passes each resource request and each page
     * start to interceptRequest before loading the URL.
     */
    private fun startWebPayUPaymentInWebView(urlString: String) {
        webView!!.visibility = View.VISIBLE
        webView!!.settings.javaScriptEnabled = true
        webView!!.webChromeClient = WebChromeClient()

        webView!!.webViewClient = object : WebViewClient() {
            // Runs off the UI thread, which is why interceptRequest posts every screen change with
            // runOnUiThread; the default response is returned, so loading continues.
            override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                interceptRequest(url ?: "")
                return super.shouldInterceptRequest(view, url)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                interceptRequest(url, true)
            }

            // Credentials from the environment helper are supplied only when isShopHost accepts
            // the host; for other hosts the handler is not called.
            override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
                if (isShopHost(host)) {
                    if (handler != null) {
                        handler.proceed(Application.environmentHelper.apiUserName, Application.environmentHelper.apiPassword)
                    }
                }
            }
        }
        // The cache is cleared before the first load, in the same way as when the WebView is
        // dropped.
        webView!!.clearCache(true)
        webView!!.loadUrl(urlString)
    }


    // A bare "error" counts only in the address of a page, not of a script or other resource it loads.
    private fun interceptRequest(url: String, isPage: Boolean = false): Boolean {
        // Branch order decides the result: the Twisto markers are tested before the bare "error",
        // so a page address such as …/orders/summary?error=1 shows the sorry page rather than
        // leaving the screen. It returns true when a branch matched, and the callers ignore that
        // result.
        when {
            url.contains("twisto-error") -> {
                activity?.runOnUiThread {
                    showSorryPage()
                }
            }
            url.contains("twisto-success") -> {
                activity?.runOnUiThread {
                    showThankYouPage()
                }
            }
            isPage && url.contains("error") -> {
                activity?.runOnUiThread {
                    showSorryPage()
                }
            }
            url.contains("/callback/ok") -> {
                activity?.runOnUiThread {
                    showPayUPending()
                }
            }
            url.contains("/callback/err") || url.contains("callbackStatus=negative") -> {
                activity?.runOnUiThread {
                    showSorryPage()
                }
            }
            url.contains("orders/summary") -> {
                activity?.runOnUiThread {
                    returnToAppForRepayment()
                }
            }
            else -> return false
        }
        return true
    }

    private fun showPayUPending() {
        // The OK callback is reported by both the request and the page start: only the first,
        // while the payment page is still shown, starts the flow.
        if (webView == null) return
        // -1 = timed out, 0 = still pending, 1 = paid
        var status = 0
        hideAndClearWebView()
        finishView?.visibility = View.GONE
        payuSection?.visibility = View.VISIBLE
        payUProgressActionDesc?.text = context?.getString(R.string.payu_pending_action_first)
        // Stage one: when the first countdown ends, the listener is replaced so that the end of
        // the second countdown marks a timeout (status -1), and the text and background change to
        // the second prompt.
        timerProgresBar?.listener = object : TimerProgressBar.TimerListener {
            override fun onFinished() {
                context?.let { context ->

                    timerProgresBar?.listener = object : TimerProgressBar.TimerListener {
                        override fun onFinished() {
                            status = -1
                        }
                    }

                    activity?.runOnUiThread {
                        payUProgressActionDesc?.text = context.getString(R.string.payu_pending_action_second)
                        payUProgressActionDesc?.setBackgroundColor(ContextCompat.getColor(context, R.color.cart_item_accent))
                        timerProgresBar?.startCountDown(60000)
                    }
                }
            }
        }

        timerProgresBar?.startCountDown(30000)
        // Each round asks for the status, and repeatUntil subscribes again while status is 0, so a
        // pending answer leads to a new request three seconds later.
        apiDataSource.checkPayUStatus(orderId!!.toString())
            .map {
                Timber.d("Status: ${it.payUStatusData?.transactionStatus}")
                // Once the timer has set -1, a later server answer cannot overwrite it, so the
                // timeout still leads to the cancel. A missing status makes the non-null assertion
                // throw, and the flow ends in the error handler.
                if (status >= 0) {
                    status = it.payUStatusData?.transactionStatus!!
                }
            }
            .flatMap {
                Single.defer {
                    when (status) {
                        -1 -> {
                            // The cancel result is only logged; mapping back to -1 ends the
                            // repeat, and the subscriber shows the sorry page.
                            apiDataSource.cancelPayUOrder(orderId!!.toString())
                                .doOnSuccess { Timber.d("Cancel done") }
                                .doOnError { Timber.d("Cancel error") }
                                .map {
                                    status
                                }
                        }
                        0 -> {
                            Single.just(status)
                                .delay(3, TimeUnit.SECONDS)
                        }
                        else -> {
                            Single.just(status)
                        }
                    }
                }
            }
            .repeatUntil { status != 0 }.bindToLifeCycle()
            .subscribe({
                // Called once per round, so status 0 only logs; only -1 and 1 change the screen.
                when (status) {
                    -1 -> {
                        Timber.d("Timeout")
                        payuSection?.visibility = View.GONE
                        showSorryPage()
                    }
                    1 -> {
                        Timber.d("PayU status: OK")
                        // The listener is cleared before the countdown is stopped, so no timer
                        // callback can later mark a timeout or start the second stage.
                        timerProgresBar?.listener = null
                        timerProgresBar?.stopCountDown()
                        payuSection?.visibility = View.GONE
                        showThankYouPage()
                    }
                    else -> {
                        Timber.d("Retry")
                    }
                }
            }, {
                // A failed status check or cancel ends as a failed payment, as after a timeout.
                payuSection?.visibility = View.GONE
                showSorryPage()
            })
    }

}
