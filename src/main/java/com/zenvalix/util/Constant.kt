/*
 * Holds app-wide constants in one object: static page type codes, social and store links, request
 * and result codes, text pieces, form, payment and shipping keys, font ids, photo sizes and entry
 * type codes. The two B2B URLs are read from Application.environmentHelper when the object is
 * first accessed, so they are not compile-time constants. Every other member is a const that is
 * inlined where it is used.
 */
package com.zenvalix.util

import com.zenvalix.Application
import com.zenvalix.R

object Constant {

    val STATIC_PAGE_B2B_URL = Application.environmentHelper.staticPageUrl
    val STATIC_PAGE_B2B_URL_RU = Application.environmentHelper.staticPageUrl
    /**
     * Page type codes fall into three groups: 10 to 22, 100 to 102, and 200 to 210 without 202 or
     * 203. They are not listed in order.
     */
    const val STATIC_PAGE_TYPE_SHOP_REGULATIONS = 100
    const val STATIC_PAGE_TYPE_PROMOTIONS = 22
    const val STATIC_PAGE_TYPE_COOPERATION = 21
    const val STATIC_PAGE_TYPE_BLOGGERS = 20
    const val STATIC_PAGE_TYPE_NEWSLETTER = 19
    const val STATIC_PAGE_TYPE_SIZE_SELECTION = 18
    const val STATIC_PAGE_TYPE_PAYMENT_TYPES = 17
    const val STATIC_PAGE_TYPE_RETURNS_INFO = 16
    const val STATIC_PAGE_TYPE_DOMESTIC_SHIPMENT_INFO = 15
    const val STATIC_PAGE_TYPE_FREE_SHIPMENT_INFO = 14
    const val STATIC_PAGE_TYPE_SHIPMENT_INFO = 13
    const val STATIC_PAGE_TYPE_PRIVACY = 12
    const val STATIC_PAGE_TYPE_FAQ = 11
    const val STATIC_PAGE_TYPE_ABOUT_US = 10
    const val STATIC_PAGE_TYPE_PROMOTIONS_REGULATIONS = 101
    const val STATIC_PAGE_TYPE_RETURNS_REGULATIONS = 102
    const val STATIC_PAGE_TYPE_BOK_CHAT = 204
    const val STATIC_PAGE_TYPE_BOK_EMAIL = 205
    const val STATIC_PAGE_TYPE_BOK_HELPLINE = 206
    const val STATIC_PAGE_TYPE_PRIVACY_POLICY_MOBILE_IOS = 207
    const val STATIC_PAGE_TYPE_REGULATIONS_MOBILE_IOS = 208
    const val STATIC_PAGE_TYPE_PRIVACY_POLICY_MOBILE_ALL = 209
    const val STATIC_PAGE_TYPE_REGULATIONS_MOBILE_ALL = 210
    const val STATIC_PAGE_TYPE_AGREEMENTS_PERSONAL_DATA_PROCESSING = 200
    const val STATIC_PAGE_TYPE_AlL_RULES = 201

    const val WEB_FACEBOOK_ADDRESS = "https://www.facebook.com/example.shop"
    const val APP_FACEBOOK_ADDRESS = "fb://page/PAGE_ID"
    const val WEB_INSTAGRAM_ADDRESS = "https://www.instagram.com/example_shop/"
    const val APP_INSTAGRAM_ADDRESS = "http://instagram.com/_u/example_shop/" // format: http://instagram.com/_u/<username>
    const val WEB_YOUTUBE_ADDRESS: String = "https://www.youtube.com/channel/CHANNEL_ID"

    const val CHECKOUT_MESSAGE = "checkout_message"

    /**
     * Request codes 1 to 3 and result codes 900 to 905 form two separate sets; each value is
     * distinct within its set.
     */
    const val CHECKOUT_REQUEST = 3
    const val FIRST_LAUNCH_REQUEST = 1
    const val LOGIN_REQUEST = 2
    const val RESULT_ORDER_DETAILS: Int = 903
    const val RESULT_FOLLOW_ORDER: Int = 902
    const val RESULT_ORDERS: Int = 901
    const val RESULT_CHECKOUT_MESSAGE: Int = 905
    const val RESULT_MAIN: Int = 900
    const val RESULT_CART: Int = 904
    const val NO_CONNECTION_REQUEST_CODE: Int = 523

    /**
     * Text pieces for assembling display strings; _OO includes a leading comma and a trailing
     * space, so text appended after it needs no separator.
     */
    const val _SPACE: String = " "
    const val _COMMA: String = ","
    const val _DOT: String = "."
    const val _HAND: String = "\uD83D\uDC4B"
    const val _EXCLAMATION_MARK: String = "!"
    const val _OO: String = ",00 "

    const val EMAIL: String = "email"
    const val PASSWORD: String = "password"
    const val FIRST_NAME: String = "first_name"
    const val LAST_NAME: String = "last_name"
    const val PHONE: String = "phone"
    const val NIP: String = "nip"

    const val CITY: String = "city"
    const val STREET: String = "street"
    const val STREET_NO: String = "street_no"
    const val STREET_NO2: String = "street_no2"


    const val OFFLINE: String = "offline"
    const val ID: String = "id"
    const val ERROR: String = "error"
    const val SUCCESS: String = "success"

    /**
     * Payment method keys; the value of PAYU is online, not its own name.
     */
    const val COD: String = "cod"
    const val PAYU: String = "online"
    const val TWISTO: String = "twisto"
    const val PAYPO: String = "paypo"

    /**
     * Carrier values mix upper and lower case, and Kotlin string equality is case-sensitive, so
     * comparisons must match these exactly.
     */
    const val DPD: String = "DPD"
    const val UPS: String = ""
    const val POST: String = "post"
    const val MEEST: String = "MEEST"
    const val NOVAPOSHTA: String = "NOVAPOSHTA"
    const val SKY: String = "SKY"

    /**
     * Both store prefixes end with id=, so a package name is appended directly after them.
     */
    const val GOOGLE_PLAY_WEB_LINK = "https://play.google.com/store/apps/details?id="
    const val GOOGLE_PLAY_APP_LINK = "market://details?id="
    const val MOBILE_TEAM_EMAIL = "contact@mail.example"

    //fonts
    const val LATO_REGULAR = 1
    /**
     * Font ids run from 1 to 9, with LATO_REGULAR at 1; MONTSERRAT_LIGHT takes 8 and LATO_BLACK
     * takes 9, so the numbers do not follow declaration order.
     */
    const val LATO_BOLD = 2
    const val LATO_SEMIBOLD600 = 3
    const val LATO_HEAVY = 4
    const val LATO_LIGHT300 = 5
    const val LATO_ITALIC = 6
    const val LATO_MEDIUM = 7
    const val LATO_BLACK = 9
    const val MONTSERRAT_LIGHT = 8

    const val REPLACE = "{{replace}}"

    const val IS_UNIFIED_SIZE = "isUnifiedSize"
    const val WILL_BE_AVAILABLE = "willBeAvailable"

    //Image create libs
    const val BIG_PHOTO_WIDTH_IN_PIXEL = 762.0
    /**
     * Photo sizes are doubles, so ratios need no integer division: 1100 / 762 ≈ 1.44 and 112 / 78
     * ≈ 1.44, which is nearly the same aspect.
     */
    const val BIG_PHOTO_HEIGHT_IN_PIXEL = 1100.0

    const val MINIATURE_PHOTO_WIDTH_IN_PIXEL = 78.0
    const val MINIATURE_PHOTO_HEIGHT_IN_PIXEL = 112.0
    const val RC_SIGN_IN = 9001

    const val URL: String = "url"
    const val ANALYTICS: String = "analytics"
    /**
     * Entry type codes 7 to 10 cover slider, slider item, grid and grid item; the grid item code
     * is declared a few lines below.
     */
    const val ENTRY_TYPE_MOBILE_SLIDER: Int = 7
    const val ENTRY_TYPE_MOBILE_SLIDER_ITEM: Int = 8
    const val ENTRY_TYPE_MOBILE_GRID: Int = 9

    const val ADVANCED_DATE_FORMAT: String = ""
    const val ENTRY_TYPE_MOBILE_GRID_ITEM: Int = 10

    const val RETURN_IMAGE: String = ""


    /**
     * Gender codes are consecutive, starting from 0.
     */
    const val WOMEN = 0
    const val MEN = 1
    const val KIDS = 2

    const val NAME = "name"
    const val PRODUCT = "product"
    const val PRODUCT_ID = "product_id"

    const val ITEM_WISHLIST_ICON_TAG: Int = R.id.btn_simple_product_wishlist

    const val WHITE_COLOR = "#FFFFFF"

    const val TYPE_HOMEPAGE: Int = 150
    const val TYPE_LISTING: Int = 106
}
