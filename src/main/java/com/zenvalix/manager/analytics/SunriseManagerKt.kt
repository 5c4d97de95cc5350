/*
 * Gathers string constants for client create-or-update calls, user fields, search, wishlist,
 * recommendation, home page and thank-you page events, purchase reporting and locale tags.
 */
@file:JvmName("SunriseManagerKt")

package com.zenvalix.manager.analytics

const val CREATE_OR_UPDATE = "client.createOrUpdate"

const val NAME = "name"

const val LOGOUT = "user_email"

const val GENDER = "gender"

const val USER_EMAIL = "user_email"

const val SEARCH = "search"

const val REMOVE_FROM_WISHLIST = "remove_from_wishlist"

const val RECOGNITION = "Recognition Event"

const val FROM_RECOMMENDATION = "fromRecommendation"

const val PRODUCT_ID = "productId"

const val PRODUCT = "product"

/**
 * Recommendations
 */

const val RECOMMENDATION_CLICK = "S_recommendationClick"

/**
 * Click and seen event names share the S_ prefix; the campaign id and hash keys below go with
 * them.
 */
const val RECOMMENDATION_SEEN = "S_recommendationSeen"

const val CAMPAIGN_ID = "campaignId"

const val CAMPAIGN_HASH = "campaignHash"

/**
 * Home Page
 */

const val HP_BANNER_CLICKED = "HP_banner_clicked"

const val HP_INFLUENCER_CLICKED = "HP_influencer_clicked"

/**
 * Thank you page
 */

const val THANK_YOU_PAGE_SHOW = "TYP_show"

const val PAYMENT_TYPE = "payment_type"


const val REVENUE = "revenue"

/**
 * Purchase success and failure use separate event names, next to the revenue and payment type
 * keys.
 */
const val ECOMMERCE_PURCHASE = "ecommerce_purchase"

const val ERROR_PURCHASE = "purchase_error"

const val THANK_YOU_PAGE_CHECK_ORDERS = "TYP_check_my_orders"

const val THANK_YOU_PAGE_CONTINIUE_SHOPPING = "TYP_continue_shopping"

/**
 * These are an ISO 3166 country code and an ISO 639 language code.
 */
const val COUNTRY_TAG = "UA"
const val LANGUAGE_TAG = "uk"
