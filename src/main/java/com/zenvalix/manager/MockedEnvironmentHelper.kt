/*
 * Supplies fixed environment values for one Polish shop setup with PLN currency and a single
 * language code. No value can change at runtime.
 */
package com.zenvalix.manager

/**
 * Fixed single-language PL environment with analytics and forced Ixlera both off.
 */
class MockedEnvironmentHelper : IEnvironmentHelper {
    override val appName: String = "Shop-debug"
    override val name: String = "shop_pl_alpha_v4"
    private val apiAddress: String = "https://alpha.mobile.test.store.example/"
    private val apiVersiodn: String = "api-v4/"
    /**
     * Both parts end with a slash, so the joined API URL also ends with "/".
     */
    override val apiUrl: String = "$apiAddress$apiVersiodn"
    override val apiUserName: String = "apiuser"
    override val apiPassword: String = "API_PASSWORD_PLACEHOLDER"
    /**
     * The `%s` placeholder is meant to be filled by string formatting with a page identifier.
     */
    override val staticPageUrl: String = "http://webpl.test.store.example/pages/view/%s?webView=1"
    override val shippingApiUrl: String = "https://api-pl-points.easypack24.net/v1/"
    override val countryTag: String = "PL"
    override val availableLanguages: Array<String> = arrayOf("PL")
    override val currency: String = "PLN"
    override val genederSelection: Boolean = true
    /**
     * The private setters keep these flags false from outside.
     */
    override var isAnalyticsEnabled: Boolean = false
        private set
    override var isIxleraForceEnabled: Boolean = false
        private set
}
