/*
 * Declares the navigation entry points that DefaultNavigationManager implements. handleDeeplink
 * and handleUnknownUrl dispatch an incoming intent or address, and each open method shows one
 * screen for a deep-link Uri, in the current activity or by starting another. Methods that take an
 * Intent read extra data from it under the shared "extra" key.
 */
package com.zenvalix.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.zenvalix.navigation.deeplink.DeeplinkMapper

interface NavigationManager {
    val deepLinkMapper: DeeplinkMapper
    /**
     * Returns true when the link reached a screen method, and false when it carried no URI,
     * required a login the user lacks, or named no known endpoint.
     */
    fun handleDeeplink(activity: Activity, intent: Intent): Boolean

    /**
     * title defaults to null here. Overriding methods inherit this default and cannot restate it,
     * so callers through any implementation may omit it.
     */
    fun handleUnknownUrl(activity: Activity, url: String, title: String? = null): Boolean

    /**
     * Parameters here are named deepLink while DefaultNavigationManager names them url. Kotlin
     * named arguments follow the declared type of the receiver, so a call through this interface
     * must use deepLink.
     */
    fun openHomeScreen(activity: Activity, deepLink: Uri)

    fun openLoginScreen(activity: Activity, deepLink: Uri, intent: Intent)

    fun openRegisterScreen(activity: Activity, deepLink: Uri)

    fun openStaticPageScreen(activity: Activity, deepLink: Uri)

    fun openWishlistScreen(activity: Activity, deepLink: Uri)

    fun openCartScreen(activity: Activity, deepLink: Uri, intent: Intent)

    fun openChangePassword(activity: Activity, deepLink: Uri)

    fun openPasswordReset(activity: Activity, deepLink: Uri)

    fun openContact(activity: Activity, deepLink: Uri)

    fun openMyAgreements(activity: Activity, deepLink: Uri)

    fun openProductList(activity: Activity, deepLink: Uri)

    fun openSearch(activity: Activity, deepLink: Uri)

    fun openFilters(activity: Activity, deepLink: Uri)

    fun openMyAccount(activity: Activity, deepLink: Uri)

    fun openCheckout(activity: Activity, deepLink: Uri)

    fun openMyOrders(activity: Activity, deepLink: Uri)

    fun openLanguagePicker(activity: Activity, deepLink: Uri)

    fun openAboutApp(activity: Activity, deepLink: Uri)

    fun openSettings(activity: Activity, deepLink: Uri)

    fun openPromotion(activity: Activity, deepLink: Uri)

    fun openPromotionDetails(activity: Activity, deepLink: Uri)

    fun openMyPoints(activity: Activity, deepLink: Uri)

    fun openJoinLoyalProgram(activity: Activity, deepLink: Uri)

    fun openRewardsInfo(activity: Activity, deepLink: Uri)

    fun openAddProductReview(activity: Activity, deepLink: Uri)

    fun openJoinLoyal(activity: Activity, deepLink: Uri, intent: Intent)

    fun openOnlyLoyal(activity: Activity, deepLink: Uri, intent: Intent)

    fun openUnification(activity: Activity, deepLink: Uri)

    fun openChangeShipmentAddress(activity: Activity, deepLink: Uri, intent: Intent)

    fun openChangeInvoiceAddress(activity: Activity, deepLink: Uri, intent: Intent)

    fun openRecommendApp(activity: Activity, deepLink: Uri)

    fun openProductSizeSubscribtion(activity: Activity, deepLink: Uri, intent: Intent)

    fun openAppReview(activity: Activity, deepLink: Uri)

    fun openAppSettings(activity: Activity, uri: Uri)

    fun openSizeTable(activity: Activity, deepLink: Uri)

    fun openNewsletter(activity: Activity, deepLink: Uri)

    fun openOrderDetails(activity: Activity, deepLink: Uri, intent: Intent)

    fun openReturn(activity: Activity, deepLink: Uri)

    fun openMyReturns(activity: Activity, deepLink: Uri)

    fun openProductReviews(activity: Activity, deepLink: Uri, intent: Intent)

    fun openProductView(activity: Activity, deepLink: Uri)

    fun openAboutShop(activity: Activity, deepLink: Uri)

    fun openReturnAuthorize(activity: Activity, deepLink: Uri)

    fun openPendingReturn(activity: Activity, deepLink: Uri)

    fun openStylization(activity: Activity, deepLink: Uri)

    /**
     * Dispatched like the open methods, for the SEND_OPINION endpoint.
     */
    fun sendOpinion(activity: Activity, deepLink: Uri)
}
