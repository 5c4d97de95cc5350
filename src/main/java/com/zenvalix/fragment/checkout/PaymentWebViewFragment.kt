/*
 * Shows a checkout payment page in a WebView and turns navigation to result URLs into calls on the
 * host's PaymentFlow. newInstance packs the order id, redirect URL, title and PayU flag into the
 * arguments, and onCreate reads them back. initView sets up the progress bar and web clients, then
 * loads the redirect URL. Both page starts and resource requests go through interceptRequest,
 * which matches URL substrings and sets hasResult on the first match so that later URLs are
 * ignored. paymentFlow is set only while the fragment is attached to a context that implements
 * PaymentFlow.
 */
package com.zenvalix.fragment.checkout

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.zenvalix.Application
import com.zenvalix.R
import com.zenvalix.util.web.isShopHost
import com.zenvalix.activity.CheckoutActivity
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.interfaces.OnBackPressedHandler
import com.zenvalix.model.azaApi.payment.PaymentMethod
import com.zenvalix.model.enums.PaymentType
import timber.log.Timber

class PaymentWebViewFragment : ToolbarChildFragment(), OnBackPressedHandler {

    companion object {

        val ORDER_ID = "order_id"
        val REDIRECT = "redirect"
        val IS_PAYU = "is_payu"
        val TITLE = "title"

        /**
         * IS_PAYU is true only for methods whose type is PAYU. A null redirectUrl is stored as is,
         * and then initView loads nothing.
         */
        fun newInstance(orderId: String, type: PaymentMethod, redirectUrl: String?) =
            PaymentWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(ORDER_ID, orderId)
                    putString(REDIRECT, redirectUrl)
                    putString(TITLE, type.name)
                    putBoolean(IS_PAYU, type.paymentMethodType == PaymentType.PAYU)
                }
            }
    }

    private var progressView: ProgressBar? = null
    private var webView: WebView? = null
    private var redirectUrl: String? = null
    private var paymentFlow: PaymentFlow? = null
    private var toolbarTitle: String? = ""
    private var hasResult = false
    /**
     * The true default is replaced in onCreate whenever arguments exist, and getBoolean gives
     * false when the key is absent.
     */
    private var isPayU = true
    private var orderId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            redirectUrl = it.getString(REDIRECT)
            toolbarTitle = it.getString(TITLE, "")
            orderId = it.getString(ORDER_ID)
            isPayU = it.getBoolean(IS_PAYU)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_payment_web_view, container, false).apply {
            initView(this)
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement PaymentFlow, paymentFlow stays null and every outcome
        // call below is skipped by the safe calls.
        if (context is PaymentFlow) {
            paymentFlow = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so that late WebView callbacks cannot reach an activity the fragment
        // has left.
        paymentFlow = null
    }

    override fun onActive() {
        checkoutActivity?.also {
            it.setBackEnabled()
            // The title is set and the buttons are removed only when the activity has a toolbar.
            it.toolbar?.also { toolbar ->
                it.setTitle(toolbarTitle)
                toolbar.setNoButtons()
            }
        }
    }

    override fun onBackPressed(): Boolean = false

    private fun initView(view: View) {
        progressView = view.findViewById(R.id.web_view_progress)
        webView = view.findViewById<WebView>(R.id.web_view_payu).apply {
            visibility = View.VISIBLE
            settings.javaScriptEnabled = true
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    progressView?.progress = newProgress
                    // This only ever shows the bar. At 100 it keeps whatever visibility it already
                    // had.
                    if (newProgress != 100) {
                        progressView?.visibility = View.VISIBLE
                    }
                    Timber.d("NewProgress $newProgress")
                }
            }
            webViewClient = object : WebViewClient() {

                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: String?
                ): WebResourceResponse? {
                    // This overload gets resource URLs as well as pages, so the check is posted to
                    // the WebView's thread. isPage stays false, so a bare "error" in a script or
                    // image URL does not count. A null URL becomes empty and matches nothing.
                    view?.post { interceptRequest(request.orEmpty()) }
                    return super.shouldInterceptRequest(view, request)
                }

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    // Page starts call the check directly with isPage true, so a page address
                    // containing "error" reports failure.
                    interceptRequest(url, true)
                }

                override fun onReceivedHttpAuthRequest(
                    view: WebView?,
                    handler: HttpAuthHandler?,
                    host: String?,
                    realm: String?
                ) {
                    // Credentials from environmentHelper are given only when isShopHost accepts
                    // the host.
                    if (isShopHost(host)) {
                        handler?.proceed(Application.environmentHelper.apiUserName, Application.environmentHelper.apiPassword)
                    }
                }
            }
            // Passing true clears the disk cache too, before the first load.
            clearCache(true)
            redirectUrl?.also { url ->
                loadUrl(url)
            }
        }
    }

    // Reports the payment outcome once a result URL is reached; later calls are ignored. A bare
    // "error" counts only in the address of a page, not of a script or other resource it loads.
    private fun interceptRequest(url: String, isPage: Boolean = false): Boolean {
        // Once an outcome has been reported, every later URL returns true without calling
        // paymentFlow again.
        if (hasResult) return true
        // This local shadows the field, and the first matching branch wins. For example, a page
        // URL ending in "payu/status/7" with isPayU true calls onPayUStatus(orderId) and yields
        // true. A page URL containing "twisto-error" matches the first branch before the generic
        // "error" check.
        val hasResult = when {
            url.contains("twisto-error") -> {
                paymentFlow?.onResult(false, orderId)
                true
            }
            url.contains("twisto-success") -> {
                paymentFlow?.onResult(true, orderId)
                true
            }
            isPage && url.contains("error") -> {
                paymentFlow?.onResult(false, orderId)
                true
            }
            url.contains("/callback/ok") || url.contains("payu/status/") -> {
                if (isPayU) {
                    paymentFlow?.onPayUStatus(orderId)
                } else {
                    paymentFlow?.onResult(true, orderId)
                }
                true
            }
            url.contains("/callback/err") || url.contains("callbackStatus=negative") -> {
                paymentFlow?.onResult(false, orderId)
                true
            }
            // This branch reports no payment outcome, yet it still sets hasResult, so later result
            // URLs are ignored.
            url.contains("orders/summary") -> {
                paymentFlow?.backToSummary()
                true
            }
            else -> {
                false
            }
        }
        // Only a match sets the field, and a non-matching URL leaves it false.
        this.hasResult = hasResult
        return this.hasResult
    }
}
