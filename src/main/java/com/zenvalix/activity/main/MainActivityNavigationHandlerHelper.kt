/*
 * Maps each screen of the app's main menu, profile, legal pages, orders, returns and product flows
 * to a fragment or a titled static page, as default methods on an interface that the main activity
 * implements. Almost every method builds a fragment through its factory and hands it to
 * nextFragment, which NavigationHandler supplies. Legal and info pages instead resolve a title and
 * a URL through getString and pass both to showStaticPage. The implementer must supply getString
 * and both showProductListView overloads. A few methods also log an analytics event before
 * navigating.
 */
package com.zenvalix.activity.main

import com.zenvalix.R
import com.zenvalix.fragment.AboutEkomiFragment
import com.zenvalix.fragment.AgreementsAnonymousFragment
import com.zenvalix.fragment.AppSettingsFragment
import com.zenvalix.fragment.LanguagePickerFragment
import com.zenvalix.fragment.NewsletterFragment
import com.zenvalix.fragment.OpenSourceLicensesFragment
import com.zenvalix.fragment.PromotionDetailsFragment
import com.zenvalix.fragment.PromotionFragment
import com.zenvalix.fragment.RateAppFragment
import com.zenvalix.fragment.SendAppOpinionFragment
import com.zenvalix.fragment.UnificationFragment
import com.zenvalix.fragment.cart.AboutPayPoFragment
import com.zenvalix.fragment.cart.CartFragment
import com.zenvalix.fragment.home.HomeTabFragment
import com.zenvalix.fragment.home.SearchFragment
import com.zenvalix.fragment.instagram.StylizationFragment
import com.zenvalix.fragment.menu.SettingsFragment
import com.zenvalix.fragment.orders.AddProductReviewFragment
import com.zenvalix.fragment.orders.MyOrdersFragment
import com.zenvalix.fragment.orders.MyReturnsAndExchangesFragment
import com.zenvalix.fragment.orders.OrderDetailsFragment
import com.zenvalix.fragment.product.NewProductViewFragment
import com.zenvalix.fragment.product.ProductReviewsFragment
import com.zenvalix.fragment.product.ProductSizeSubscriptionFragment
import com.zenvalix.fragment.returns.PendingReturnFragment
import com.zenvalix.fragment.returns.ReturnsFragment
import com.zenvalix.fragment.returns.ReturnsUnauthorizedFragment
import com.zenvalix.fragment.staticPage.ContactBOKFragment
import com.zenvalix.fragment.staticPage.StaticPageFragment
import com.zenvalix.fragment.userProfile.AgreementsFragment
import com.zenvalix.fragment.userProfile.EditEmailFragment
import com.zenvalix.fragment.userProfile.EditPasswordFragment
import com.zenvalix.fragment.userProfile.MyPointsFragment
import com.zenvalix.fragment.userProfile.UserProfileFragment
import com.zenvalix.fragment.wishlist.WishListFragment
import com.zenvalix.interfaces.routes.MainRouter
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.model.analitics.AnalyticsItem
import com.zenvalix.model.azaApi.instagram.InstagramPost
import com.zenvalix.model.azaApi.orders.Order
import com.zenvalix.model.toolbar.ToolbarItemType
import com.zenvalix.navigation.NavigationHandler
import com.zenvalix.navigation.deeplink.uri.AddProductReviewUri
import com.zenvalix.navigation.deeplink.uri.OrderDetailsUri
import com.zenvalix.navigation.deeplink.uri.PendingReturnUri
import com.zenvalix.navigation.deeplink.uri.ProductReviewsUri
import com.zenvalix.navigation.deeplink.uri.ProductSizeSubscriptionUri
import com.zenvalix.navigation.deeplink.uri.PromotionDetailsUri
import com.zenvalix.navigation.deeplink.uri.ReturnsUri
import com.zenvalix.navigation.deeplink.uri.StylizationUri

interface MainActivityNavigationHandlerHelper : NavigationHandler, MainRouter {
    /**
     * Resolves a string resource id for the implementer; every showStaticPage-based method here
     * gets both its title and its document URL through it, so it must work before any of those
     * methods is called.
     */
    fun getString(res: Int): String

    /**
     * The qualified super call runs NavigationHandler's body; Kotlin needs this explicit choice
     * when more than one supertype supplies the same member.
     */
    override fun showStaticPage(title: String, url: String) {
        super<NavigationHandler>.showStaticPage(title, url)
    }

    /**
     * Left abstract, so each implementer decides how a category, title, filter params or link
     * becomes a product list.
     */
    fun showProductListView(categoryId: Int?, title: String?, params: List<String>?, link: String?)

    override fun showMyPoints() {
        nextFragment(MyPointsFragment.newInstance())
    }

    /**
     * clearStack defaults to false and is forwarded to nextFragment, so callers opt in to
     * clearing; most other methods here use the one-argument nextFragment call.
     */
    fun showWishlist(clearStack: Boolean = false) {
        nextFragment(WishListFragment.newInstance(), clearStack)
    }

    /**
     * A null id, the default, is passed on unchanged, leaving the fragment to open without a
     * preselected entry.
     */
    fun showExchangesAndReturns(id: Long? = null) {
        nextFragment(MyReturnsAndExchangesFragment.newInstance(id))
    }

    /**
     * The optional code goes into CartFragment.newInstance, while clearStack is forwarded to
     * nextFragment separately.
     */
    fun showCart(clearStack: Boolean = false, code: String? = null) {
        nextFragment(CartFragment.newInstance(code), clearStack)
    }

    fun openPromotion() {
        nextFragment(PromotionFragment.newInstance())
    }

    /**
     * Only the id is taken from the deep-link URI; other URI fields do not reach the fragment.
     */
    fun openPromotionDetails(promotionDetailsUri: PromotionDetailsUri) {
        nextFragment(PromotionDetailsFragment.newInstance(promotionDetailsUri.id))
    }

    /**
     * Unlike showPaymentsInfo and showDeliveryInfo, which use StaticPageFragment factories, this
     * page is opened through showStaticPage with a resource title and URL.
     */
    fun showReturnsInfo() {
        showStaticPage(getString(R.string.returns), getString(R.string.returns_url))
    }

    fun showPaymentsInfo() {
        nextFragment(StaticPageFragment.paymentInfo())
    }

    fun showDeliveryInfo() {
        nextFragment(StaticPageFragment.deliveryInfo())
    }

    fun showAboutUs() {
        nextFragment(StaticPageFragment.aboutZenvaLix())
    }

    fun showContact() {
        nextFragment(ContactBOKFragment.newInstance())
    }

    fun showFAQ() {
        nextFragment(StaticPageFragment.faq())
    }

    fun showAboutEkomi() {
        nextFragment(AboutEkomiFragment.newInstance())
    }

    fun showAboutApplication() {
        nextFragment(OpenSourceLicensesFragment.newInstance())
    }

    /**
     * The screen-view event is recorded before navigation, so it is logged even if the page then
     * fails to load.
     */
    fun showAppRegulation() {
        AnalyticsManager.screenView(AnalyticsConst.Screen.regulations_screen)
        showStaticPage(getString(R.string.regulations_of_app), getString(R.string.regulation_application_pdf_url))
    }

    fun showProfile() {
        nextFragment(UserProfileFragment.newInstance())
    }

    fun showOrders() {
        nextFragment(MyOrdersFragment.newInstance())
    }

    fun showSettings() {
        nextFragment(SettingsFragment.newInstance())
    }

    fun showLanguagePicker() {
        nextFragment(LanguagePickerFragment.newInstance())
    }

    /**
     * Built with the constructor rather than a newInstance factory, so no arguments are attached.
     */
    fun showHomePage() {
        nextFragment(HomeTabFragment())
    }

    fun showNewsletterSubscriptionFragment() {
        nextFragment(NewsletterFragment.newInstance())
    }

    fun showEmailEditionFragment() {
        nextFragment(EditEmailFragment.newInstance())
    }

    fun showEditPasswordFragment() {
        nextFragment(EditPasswordFragment.newInstance())
    }

    /**
     * Logs its own screen view first, then opens the StaticPageFragment factory page rather than a
     * resource URL.
     */
    fun showPrivacyPolicy() {
        AnalyticsManager.screenView(AnalyticsConst.Screen.privacy_policy_screen)
        nextFragment(StaticPageFragment.privacyPolicy())
    }

    fun showAppSettings() {
        nextFragment(AppSettingsFragment.newInstance())
    }

    /**
     * Newsletter and shopping regulations, like the privacy-policy and data-protection pages
     * below, each pair one title resource with one URL resource and differ only in those ids.
     */
    fun showNewsletterRegulations() {
        showStaticPage(getString(R.string.regulations_of_newsletter), getString(R.string.regulation_newsletter_pdf_url))
    }

    fun showShopRegulation() {
        showStaticPage(getString(R.string.regulations_of_shopping), getString(R.string.regulation_appliaction_shopping_rules_url))
    }

    fun showAgreementsFragment() {
        nextFragment(AgreementsFragment.newInstance())
    }

    fun showAgreementsAnonymous() {
        nextFragment(AgreementsAnonymousFragment.newInstance())
    }

    fun showPrivacyPolicyGeneral() {
        showStaticPage(getString(R.string.general), getString(R.string.privacy_policy_general_pdf_url))
    }

    fun showPrivacyPolicyCustomerService() {
        showStaticPage(getString(R.string.customer_service), getString(R.string.privacy_policy_customer_service_pdf_url))
    }

    fun showPrivacyPolicyNewsletter() {
        showStaticPage(getString(R.string.newsletter), getString(R.string.privacy_policy_newsletter_pdf_url))
    }

    fun showPrivacyPolicySocialMedia() {
        showStaticPage(getString(R.string.social_media_info_rest), getString(R.string.privacy_policy_social_media_pdf_url))
    }

    fun showPrivacyPolicyShopping() {
        showStaticPage(getString(R.string.shopping_and_using_account), getString(R.string.privacy_policy_shopping_pdf_url))
    }

    fun showPrivacyPolicyMobileApp() {
        showStaticPage(getString(R.string.info_about_mobile_app), getString(R.string.privacy_policy_mobile_app_pdf_url))
    }

    /**
     * Goes through a StaticPageFragment factory, unlike its neighbours that pass resource strings
     * to showStaticPage.
     */
    fun showPersonalDataProcessing() {
        nextFragment(StaticPageFragment.personalDataProcessing())
    }

    fun showPersonalDataProtectionRegistration() {
        showStaticPage(getString(R.string.registration), getString(R.string.personal_data_protection_registration_pdf_url))
    }

    fun showPersonalDataProtectionReviews() {
        showStaticPage(getString(R.string.products_reviews), getString(R.string.personal_data_protection_opniniowanie_pdf_url))
    }

    fun showPersonalDataProtectionBokInfo() {
        showStaticPage(getString(R.string.bok_infolinia), getString(R.string.personal_data_protection_bok_info_pdf_url))
    }

    fun showPersonalDataProtectionBokChat() {
        showStaticPage(getString(R.string.bok_czat), getString(R.string.personal_data_protection_bok_chat_pdf_url))
    }

    fun showPersonalDataProtectionBokEmail() {
        showStaticPage(getString(R.string.bok_email), getString(R.string.personal_data_protection_bok_email_pdf_url))
    }

    fun showPromoRegulation() {
        nextFragment(StaticPageFragment.promotionRegulations())
    }

    fun showAboutPayPo() {
        nextFragment(AboutPayPoFragment.newInstance())
    }

    /**
     * The deep-link URI is passed to the factory first and the order second, the reverse of this
     * method's parameter order.
     */
    fun showOrderDetails(order: Order, orderDetailsUri: OrderDetailsUri) {
        nextFragment(OrderDetailsFragment.newInstance(orderDetailsUri, order))
    }

    fun addReviewToOrderProduct(addProductReviewUri: AddProductReviewUri) {
        nextFragment(AddProductReviewFragment.newInstance(addProductReviewUri))
    }

    fun showUnificationFragment(url: String) {
        nextFragment(UnificationFragment.newInstance(url))
    }

    /**
     * Reuses the password-editing fragment class through its resetPassword factory, carrying the
     * user id and token into that screen.
     */
    fun showResetPasswordFragment(userId: String, token: String) {
        nextFragment(EditPasswordFragment.resetPassword(userId, token))
    }

    /**
     * Missing data is replaced before reaching the fragment: null products becomes an empty list,
     * and only the first image URL is used, so a post with null or empty imageUrls yields an empty
     * string; the username is passed as is.
     */
    fun showInstagramDetailsFragment(fromStack: ToolbarItemType, instagramPost: InstagramPost) {
        nextFragment(
                StylizationFragment.newInstance(
                    instagramPost.products ?: listOf(),
                    instagramPost.imageUrls?.firstOrNull()?.url ?: "",
                    instagramPost.username
                )
        )
    }

    /**
     * Uses the StylizationFragment overload that takes a product id and image URL from the deep
     * link instead of a product list.
     */
    fun showStylization(stylizationUri: StylizationUri) {
        nextFragment(StylizationFragment.newInstance(stylizationUri.productId, stylizationUri.imgUrl))
    }

    /**
     * The opinion event fires only when analyticsItem is non-null; navigation happens either way,
     * after the event.
     */
    fun showProductReviews(productReviewsUri: ProductReviewsUri, analyticsItem: AnalyticsItem?) {
        analyticsItem?.let { AnalyticsManager.viewItemShowOpinionMore(it) }
        nextFragment(ProductReviewsFragment.newInstance(productReviewsUri))
    }

    /**
     * productId, photo and isHotDeal are forwarded to the fragment factory in that order.
     */
    fun showProductView(
        fromStack: ToolbarItemType,
        productId: Long,
        photo: String,
        isHotDeal: Boolean
    ) {
        nextFragment(NewProductViewFragment.newInstance(productId, photo, isHotDeal))
    }

    /**
     * A second abstract overload, taking only a possibly null search query, which the implementer
     * must also provide.
     */
    fun showProductListView(searchQuery: String?)

    /**
     * Records the search screen view, then builds SearchFragment with its constructor.
     */
    fun showSearchFragment() {
        AnalyticsManager.screenView(AnalyticsConst.Screen.search_screen)
        nextFragment(SearchFragment())
    }

    /**
     * A non-null analyticsItem triggers the notification-screen event first; the item, null or
     * not, is also handed to the fragment.
     */
    fun showProductSizeSubscription(productSizeSubscriptionUri: ProductSizeSubscriptionUri, analyticsItem: AnalyticsItem?) {
        analyticsItem?.let { AnalyticsManager.unavailableProductGetNotifiScreen(it) }
        nextFragment(ProductSizeSubscriptionFragment.newInstance(productSizeSubscriptionUri, analyticsItem))
    }

    fun showSendOpinion() {
        nextFragment(SendAppOpinionFragment.newInstance())
    }

    fun showRateApplication() {
        nextFragment(RateAppFragment.newInstance())
    }

    /**
     * The returns URI object is passed whole, so the fragment reads its fields itself, as with the
     * pending-return method below.
     */
    fun showReturnFragment(returnsUri: ReturnsUri) {
        nextFragment(ReturnsFragment.newInstance(returnsUri))
    }

    fun showPendingReturnFragment(pendingReturnUri: PendingReturnUri) {
        nextFragment(PendingReturnFragment.newInstance(pendingReturnUri))
    }

    /**
     * Takes no arguments, unlike the two URI-driven returns methods above.
     */
    fun showUnauthorizedReturnsFragment() {
        nextFragment(ReturnsUnauthorizedFragment.newInstance())
    }
}
