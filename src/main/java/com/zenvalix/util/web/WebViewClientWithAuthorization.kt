package com.zenvalix.util.web

import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenvalix.manager.EnvironmentHelper

/*
 * Base WebViewClient class that answers the shop's HTTP auth requests with the environment's API user name and
 * password, as the payment web views do; other hosts are refused
 */
open class WebViewClientWithAuthorization(private val environmentHelper: EnvironmentHelper) : WebViewClient()
{
    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
        if (isShopHost(host)) {
            handler.proceed(environmentHelper.apiUserName, environmentHelper.apiPassword)
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }
}

/** The shop's own host or one of its subdomains: the only hosts given the API credentials. */
fun isShopHost(host: String?) = host == "shop.example" || host?.endsWith(".shop.example") == true
