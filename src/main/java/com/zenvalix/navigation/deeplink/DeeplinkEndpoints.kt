/*
 * Defines the app's deep link destinations and turns them into URIs and intents. generateUri joins
 * the application scheme with each entry's pathForUri for plain screens. Endpoints that need
 * parameters throw, and must be built through the DeeplinkUriBuilder classes or
 * generateStaticPageUri instead. intent() calls generateUri first, so it fails for the same
 * endpoints.
 */
package com.zenvalix.navigation.deeplink

import android.net.Uri
import android.os.Parcelable
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriBuilder
import com.zenvalix.navigation.makeDeeplinkIntent

enum class DeeplinkEndpoints(val path: String) {

	HOME_SCREEN("/homepage"),
	CART_SCREEN("/cart"),
	WISHLIST_SCREEN("/wishlist"),
	STATIC_PAGE("/static_page"),
	LOGIN("/login"),
	REGISTER("/register"),
	MY_ACCOUNT("/my_account"),
	MY_RETURNS("/my_returns"),
	ABOUT_PAYPO("/pay_po_info"),
	ABOUT_EKOMI("/reviews_ekomi"),
	VERIFIED_OPINIONS("/verified_opinions"),
	MY_AGREEMENTS("/my_subscription"),
	CHANGE_SHIPMENT_ADDRESS("/change_customer_address"),
	CHANGE_INVOICE_ADDRESS("/change_company_address"),
	CHANGE_PASSWORD("/change_password"),
	MY_ORDERS("/my_orders"),
	ORDERS("/orders"),
	ORDER_DETAILS("/order_details"),
	ADD_PRODUCT_REVIEW("/add_productreview"),
	CONTACT("/contact"),
	ABOUT_SHOP("/about_shop"),
	ABOUT_APP("/about_app"),
	APP_REVIEW("/app_review"),
	RATE_APP("/rate_app"),
	RECOMMEND_APP("/recommend_app"),
	SHARE_FRIENDS("/share_friends"),
	APP_SETTINGS("/app_settings"),
	CHECKOUT("/checkout"),
	PRODUCT_LIST("/listing"),
	PRODUCT_VIEW("/product"),
	PASSWORD_RESET("/passwordreset"),
	REWARDS_INFO("/rewards_info"),
	JOIN_LOYAL_PROGRAM("/join_rewards_program"),
	JOIN_LOYAL("/club_join"),
	ONLY_LOYAL("/only_loyal"),
	MY_POINTS("/my_points"),
	SIZE_SUBSCRIPTION("/size_subscription"),
	PRODUCT_REVIEWS("/reviews_product"),
	SIZE_TABLE("/size_table"),
	NEWSLETTER("/newsletter"),
	UNIFICATION("/unification"),
	SEARCH("/search"),
	FILTERS("/filters"),
	SEND_OPINION("/send_opinion"),
	LANGUAGE_PICKER("/language_picker"),
	STYLIZATION("/stylization"),
	SETTINGS("/settings"),
	MY_PROMOTION("/my_promotions"),
	PROMOTION("/promotions"),
	PROMOTION_DETAILS("/promotion_details"),
	GALLERY("/gallery"),
	RETURNS("/returns"),
	RETURN_PENDING("/return_pending"),
	RETURN_AUTHORIZE("/authorize_returns"),
	;

	val pathForUri: String = "/$path"
}

fun DeeplinkEndpoints.generateUri(): Uri {
	return when (this) {
		// These seven endpoints are rejected with IllegalStateException, which points callers to
		// the DeeplinkUriBuilder package.
		DeeplinkEndpoints.PRODUCT_LIST,
		DeeplinkEndpoints.FILTERS,
		DeeplinkEndpoints.PRODUCT_VIEW,
		DeeplinkEndpoints.ORDER_DETAILS,
		DeeplinkEndpoints.SIZE_TABLE,
		DeeplinkEndpoints.PRODUCT_REVIEWS,
		DeeplinkEndpoints.SIZE_SUBSCRIPTION,
		-> {
			throw IllegalStateException("for $name generate uri via dedicated DeeplinkUriBuilder classes from package @{link ${DeeplinkUriBuilder::class.java.`package`}}")
		}
		// STATIC_PAGE needs query parameters, which only generateStaticPageUri adds, so here it
		// throws IllegalArgumentException.
		DeeplinkEndpoints.STATIC_PAGE -> {
			throw IllegalArgumentException("for static page generate uri via menuItem class or generateStaticPageUri method")
		}
		else -> return Uri.parse(applicationScheme() + ":" + pathForUri)
	}
}

/**
 * The replace only has an effect if the literal contains ".develop"; as written it returns
 * "ua.zenvalix" unchanged.
 */
fun applicationScheme(): String = "ua.zenvalix".replace(".develop", "")

/**
 * A null title is written as an empty value, so DeeplinkMapper.extractTitle returns an empty
 * string for these URIs rather than "Unknown". clearStack is written as "true" or "false".
 */
fun generateStaticPageUri(url: String, title: String?, clearStack: Boolean = false): Uri = Uri.Builder()
	.scheme(applicationScheme())
	.path(DeeplinkEndpoints.STATIC_PAGE.pathForUri)
	.appendQueryParameter("url", url)
	.appendQueryParameter("title", title ?: "")
	.appendQueryParameter("clearStack", clearStack.toString())
	.build()

fun DeeplinkEndpoints.intent(data: Parcelable? = null) = generateUri().makeDeeplinkIntent(data)
