/*
 * Supplies the default endpoint policy: every deep link closes the menu, and a fixed set of nine
 * account, order, checkout and loyalty endpoints is reported as requiring authorization.
 */
package com.zenvalix.navigation.deeplink

internal class DefaultDeeplinkMapper : DeeplinkMapper {

	/**
	 * Returns true for every endpoint, ignoring its argument.
	 */
	override fun isCloseMenuNeeded(deeplinkEndpoints: DeeplinkEndpoints): Boolean = true

	/**
	 * The when has no else branch, so adding a DeeplinkEndpoints entry fails to compile here until
	 * the entry is placed in the true or the false group.
	 */
	override fun isAuthorizationRequired(endpoint: DeeplinkEndpoints): Boolean = when (endpoint) {
		DeeplinkEndpoints.MY_POINTS -> true
		DeeplinkEndpoints.MY_ACCOUNT -> true
		DeeplinkEndpoints.MY_AGREEMENTS -> true
		DeeplinkEndpoints.MY_ORDERS -> true
		DeeplinkEndpoints.ORDER_DETAILS -> true
		DeeplinkEndpoints.CHECKOUT -> true
		DeeplinkEndpoints.CHANGE_PASSWORD -> true
		DeeplinkEndpoints.CHANGE_SHIPMENT_ADDRESS -> true
		DeeplinkEndpoints.JOIN_LOYAL_PROGRAM -> true
		// The remaining forty-five endpoints, including the return, promotion and invoice-address
		// screens, are reported as needing no authorization.
		DeeplinkEndpoints.RETURN_PENDING,
		DeeplinkEndpoints.RETURN_AUTHORIZE,
		DeeplinkEndpoints.RETURNS,
		DeeplinkEndpoints.MY_RETURNS,
		DeeplinkEndpoints.MY_PROMOTION,
		DeeplinkEndpoints.ABOUT_PAYPO,
		DeeplinkEndpoints.ABOUT_EKOMI,
		DeeplinkEndpoints.SIZE_SUBSCRIPTION,
		DeeplinkEndpoints.NEWSLETTER,
		DeeplinkEndpoints.RATE_APP,
		DeeplinkEndpoints.RECOMMEND_APP,
		DeeplinkEndpoints.SHARE_FRIENDS,
		DeeplinkEndpoints.CONTACT,
		DeeplinkEndpoints.ABOUT_SHOP,
		DeeplinkEndpoints.ABOUT_APP,
		DeeplinkEndpoints.JOIN_LOYAL,
		DeeplinkEndpoints.REWARDS_INFO,
		DeeplinkEndpoints.CHANGE_INVOICE_ADDRESS,
		DeeplinkEndpoints.STATIC_PAGE,
		DeeplinkEndpoints.UNIFICATION,
		DeeplinkEndpoints.SEND_OPINION,
		DeeplinkEndpoints.VERIFIED_OPINIONS,
		DeeplinkEndpoints.ONLY_LOYAL,
		DeeplinkEndpoints.APP_REVIEW,
		DeeplinkEndpoints.APP_SETTINGS,
		DeeplinkEndpoints.PRODUCT_LIST,
		DeeplinkEndpoints.SEARCH,
		DeeplinkEndpoints.FILTERS,
		DeeplinkEndpoints.SIZE_TABLE,
		DeeplinkEndpoints.HOME_SCREEN,
		DeeplinkEndpoints.CART_SCREEN,
		DeeplinkEndpoints.WISHLIST_SCREEN,
		DeeplinkEndpoints.PRODUCT_VIEW,
		DeeplinkEndpoints.LANGUAGE_PICKER,
		DeeplinkEndpoints.LOGIN,
		DeeplinkEndpoints.REGISTER,
		DeeplinkEndpoints.GALLERY,
		DeeplinkEndpoints.STYLIZATION,
		DeeplinkEndpoints.SETTINGS,
		DeeplinkEndpoints.PROMOTION,
		DeeplinkEndpoints.PROMOTION_DETAILS,
		DeeplinkEndpoints.PRODUCT_REVIEWS,
		DeeplinkEndpoints.PASSWORD_RESET,
		DeeplinkEndpoints.ORDERS,
		DeeplinkEndpoints.ADD_PRODUCT_REVIEW,
		-> false
	}
}
