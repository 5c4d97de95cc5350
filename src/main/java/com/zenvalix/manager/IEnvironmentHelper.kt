/*
 * Read-only environment values: API and shipping endpoints, API user name and password, names,
 * country, currency, languages and feature flags, as EnvironmentHelper supplies them.
 */
package com.zenvalix.manager

interface IEnvironmentHelper {
    val apiUrl: String
    val name: String
    val appName: String
    val apiUserName: String
    val apiPassword: String
    val staticPageUrl: String
    val shippingApiUrl: String
    val countryTag: String
    val availableLanguages: Array<String>
    val isAnalyticsEnabled: Boolean
    val currency: String
    val genederSelection: Boolean
    val isIxleraForceEnabled: Boolean
}
