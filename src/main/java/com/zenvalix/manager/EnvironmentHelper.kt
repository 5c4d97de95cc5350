/*
 * Implements IEnvironmentHelper by reading every value once from string, string-array and bool
 * resources at construction, so later resource or configuration changes are not reflected.
 */
package com.zenvalix.manager

import android.content.Context

import com.zenvalix.R

class EnvironmentHelper(
    private val context: Context,
) : IEnvironmentHelper {
    /**
     * Kotlin initializes properties in declaration order, so these two must stay above apiUrl or
     * it would read them before they are set.
     */
    private val apiAddress: String = getString(R.string.api_address)
    private val apiVersion: String = getString(R.string.api_version)

    /**
     * Joined with no separator: an address ending in a slash followed by a version segment yields
     * one well-formed URL.
     */
    override val apiUrl: String = apiAddress + apiVersion

    override val name: String = getString(R.string._name)

    override val appName: String = getString(R.string.app_name)

    override val apiUserName: String = getString(R.string.api_user_name)

    override val apiPassword: String = getString(R.string.api_password)

    override val staticPageUrl: String = getString(R.string.static_page_address)

    override val shippingApiUrl: String = getString(R.string.shipping_api_address)

    override val countryTag: String = getString(R.string.country_tag)

    override val availableLanguages: Array<String> = getStringArray(R.array.available_languages)

    override val isAnalyticsEnabled: Boolean = getBoolean(R.bool.analytics_enabled)

    override val currency: String = getString(R.string.app_currency)

    override val genederSelection: Boolean = getBoolean(R.bool.gender_selection)

    override val isIxleraForceEnabled: Boolean = getBoolean(R.bool.ixlera_force_enabled)

    private fun getString(res: Int): String = context.getString(res)

    private fun getStringArray(res: Int): Array<String> = context.resources.getStringArray(res)

    private fun getBoolean(res: Int): Boolean = context.resources.getBoolean(res)
}
