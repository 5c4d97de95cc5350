/*
 * Lists the numeric codes of static content pages and turns a code into that page's URL. The URL
 * pattern comes from the injected environment helper and is read once, when the object is first
 * initialised. The Int extension then formats that pattern with the receiver code, so callers need
 * this object in scope, e.g. with(StaticPages) { 11.getStaticPageUrl() }.
 */
package com.zenvalix.model

import com.zenvalix.manager.EnvironmentHelper

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object StaticPages: KoinComponent {

    const val STATIC_PAGE_TYPE_ABOUT_US = 10

    const val STATIC_PAGE_TYPE_FAQ = 11

    const val STATIC_PAGE_TYPE_PRIVACY = 12

    const val STATIC_PAGE_TYPE_SHIPMENT_INFO = 13

    const val STATIC_PAGE_TYPE_FREE_SHIPMENT_INFO = 14

    const val STATIC_PAGE_TYPE_DOMESTIC_SHIPMENT_INFO = 15

    const val STATIC_PAGE_TYPE_RETURNS_INFO = 16

    const val STATIC_PAGE_TYPE_PAYMENT_TYPES = 17

    const val STATIC_PAGE_TYPE_SIZE_SELECTION = 18

    const val STATIC_PAGE_TYPE_NEWSLETTER = 19

    const val STATIC_PAGE_TYPE_BLOGGERS = 20

    const val STATIC_PAGE_TYPE_COOPERATION = 21

    const val STATIC_PAGE_TYPE_PROMOTIONS = 22

    const val STATIC_PAGE_TYPE_PROMOTIONS_REGULATIONS = 101

    const val STATIC_PAGE_TYPE_RETURNS_REGULATIONS = 102

    const val STATIC_PAGE_TYPE_PRIVACY_POLICY_MOBILE_IOS = 207

    const val STATIC_PAGE_TYPE_REGULATIONS_MOBILE_IOS = 208

    const val STATIC_PAGE_TYPE_PRIVACY_POLICY_MOBILE_ALL = 209

    const val STATIC_PAGE_TYPE_REGULATIONS_MOBILE_ALL = 210

    const val STATIC_PAGE_TYPE_SHOP_REGULATIONS = 100

    const val STATIC_PAGE_TYPE_AGREEMENTS_PERSONAL_DATA_PROCESSING = 200

    const val STATIC_PAGE_TYPE_AlL_RULES = 201

    const val STATIC_PAGE_TYPE_BOK_CHAT = 204

    const val STATIC_PAGE_TYPE_BOK_EMAIL = 205

    const val STATIC_PAGE_TYPE_BOK_HELPLINE = 206

    private val environmentHelper: EnvironmentHelper by inject()
    /**
     * Koin must be started before this object is first touched, because this line resolves the
     * helper during initialisation; later changes to the helper's value are not picked up.
     */
    private val baseUrl = environmentHelper.staticPageUrl

    // The base URL is a format pattern taking the page type as its argument
    fun Int.getStaticPageUrl(): String {
        var pageUrl = baseUrl

        // For a pattern such as ".../%d", code 11 yields ".../11".
        return String.format(pageUrl, this)
    }
}
