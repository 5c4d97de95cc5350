package com.zenvalix.util.web

import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenvalix.manager.EnvironmentHelper

/*
 * Base WebViewClient class that answers HTTP auth requests with the environment's API user name and password
 */
open class WebViewClientWithAuthorization(private val environmentHelper: EnvironmentHelper) : WebViewClient()
{
    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
        // Every auth request gets the same environment credentials, whatever the host or realm.
        handler.proceed(environmentHelper.apiUserName, environmentHelper.apiPassword)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }
}
