/*
 * Shows the final summary of a return as a web page, with a back arrow and a title built from the
 * order id. newInstance sets the details and step callback directly on the instance, onCreateView
 * builds the view and WebView, and setUrl then loads the page. The WebView never follows links
 * itself: label links go to an external viewer and every other link goes to in-app navigation. The
 * callback's loading indicator is hidden once the page shows.
 */
package com.zenvalix.fragment.returns

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.zenvalix.R
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.interfaces.ReturnStepCallback
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.azaApi.returns.ReturnDetails
import com.zenvalix.navigation.NavHelper
import com.zenvalix.util.web.WebViewClientWithAuthorization
import org.koin.android.ext.android.inject

class ReturnSummary : ToolbarChildFragment() {

    companion object {
        @JvmStatic
        fun newInstance(returnDetails: ReturnDetails, callback: ReturnStepCallback): ReturnSummary {
            return ReturnSummary().apply {
                this.returnDetails = returnDetails
                this.callback = callback
            }
        }
    }

    private val environmentHelper: EnvironmentHelper by inject()
    private var webView: WebView? = null
    private var title: TextView? = null
    private var returnDetails: ReturnDetails? = null
    private var callback: ReturnStepCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_return_summary, container, false)
        title = root.findViewById(R.id.title_returns)
        root.findViewById<ImageView>(R.id.arrow_back).setOnClickListener { activity?.onBackPressed() }
        // If returnDetails is null the title ends with the text null, because toString is called
        // on a null value; with order id 123 it reads the title string, a space, then 123.
        title?.text = getString(R.string.exchange_return_title) + " " + returnDetails?.orderId.toString()
        initWebView(root)
        // The screen view is reported each time the view is created, not once per fragment.
        SunriseManager.screenView(AnalyticsConst.Screen.thank_you_page_return)
        return root
    }

    fun initWebView(view: View) {
        webView = view.findViewById<WebView>(R.id.webView)
        webView?.let {
            it.webViewClient = object : WebViewClientWithAuthorization(environmentHelper) {
                // Label links open in an external app; anything else goes through the in-app navigation.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    if (url?.contains("label", true) == true) {
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(i)
                    } else if (url != null) {
                        NavHelper.handleUnknownUrl(url, "")
                    }
                    // Returning true for every URL, null included, keeps the WebView from loading
                    // it, so only setUrl changes the page.
                    return true
                }

                // Both this and onPageFinished hide loading, so the indicator goes away at
                // whichever event comes first.
                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    callback?.hideLoading()
                    super.onPageCommitVisible(view, url)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    callback?.hideLoading()
                }
            }
        }
        webView?.settings?.javaScriptEnabled = true
    }

    /**
     * Does nothing until onCreateView has set webView, so it must be called after the view exists.
     */
    fun setUrl(url: String) {
        webView?.loadUrl(url)
    }
}
