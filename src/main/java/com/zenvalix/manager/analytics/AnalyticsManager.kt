/*
 * Turns app actions into Firebase Analytics events and user properties. applicationStart must run
 * first: until it stores the FirebaseAnalytics instance, every event and property call through
 * firebaseAnalytics is skipped. Even then, methods such as purchase or updateUserProperties still
 * update session and build their bundles. User data comes from the Koin-injected UserRepository
 * and GenderRepository. The shared session field is refreshed by setSessionId from incoming
 * AnalyticsItem objects before many events. Parameters are built three ways: typed Maps converted
 * by buildParamsForFirebase, ParametersBuilder blocks, and raw Bundles, with item lists coming
 * from getSingleItem and getProductsItems.
 */
package com.zenvalix.manager.analytics

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.zenvalix.manager.analytics.AnalyticsConst.Events
import com.zenvalix.manager.analytics.AnalyticsConst.Params.Values
import com.zenvalix.manager.analytics.AnalyticsConst.Screen
import com.zenvalix.manager.analytics.AnalyticsConst.Params.Keys as KEYS
import com.zenvalix.manager.analytics.AnalyticsConst.UserProperties.Keys as USER_KEYS
import com.zenvalix.model.analitics.AnalyticsItem
import com.zenvalix.model.gender.translation
import com.zenvalix.repository.GenderRepository
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.utils.isNotEmptyOrNull
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Suppress("SpellCheckingInspection")
object AnalyticsManager : KoinComponent {
    /**
     * Resolved lazily by Koin on first access, so a missing definition only fails when an event
     * first reads user data, not when the object is created.
     */
    private val userRepository: UserRepository by inject()
    private val genderRepository: GenderRepository by inject()


    /**
     * Null until applicationStart runs; every firebaseAnalytics?. call in this object does nothing
     * while it is null.
     */
    var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Last session id accepted by setSessionId; it starts empty. screenView, screenViewCategory
     * and viewItem send it as custom_session_id, and the commerce events use it when the item has
     * no session_id of its own.
     */
    var session: String = ""

    /**
     * Call once at app start, before any event: turns on Firebase Messaging auto-initialisation
     * and takes the analytics instance from the application context, so no Activity context is
     * held.
     */
    fun applicationStart(app: Application) {
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        firebaseAnalytics = FirebaseAnalytics.getInstance(app.applicationContext)
    }

    fun updateUserProperties() {
        // let is called without a safe call, so this block also runs when analyticsItem is null.
        // setSessionId then keeps the current session, while the repository's session receives the
        // raw value.
        userRepository.analyticsItem?.session_id.let {
            setSessionId(it)
            userRepository.session = it
        }

        // Firebase user property values are strings, so the Boolean switches and the numeric user
        // id are turned into text with toString before being set.
        firebaseAnalytics?.let { fireBase ->
            fireBase.setUserProperty(
                USER_KEYS.push,
                userRepository.notificationSwitch.toString()
            )
            fireBase.setUserProperty(
                USER_KEYS.logged,
                userRepository.isUserLoggedIn.toString()
            )
            // The uid is used both as the Firebase user id and as a separate uid user property.
            fireBase.setUserId(userRepository.getUserUid())
            fireBase.setUserProperty(
                USER_KEYS.uid,
                userRepository.getUserUid()
            )
            fireBase.setUserProperty(
                USER_KEYS.login_user_id,
                userRepository.getUserId().toString()
            )
            fireBase.setUserProperty(
                USER_KEYS.sex,
                genderRepository.getLastGender().translation
            )
            // A missing analyticsItem is reported as false here rather than leaving the property
            // unset.
            fireBase.setUserProperty(
                USER_KEYS.newsletter,
                (userRepository.analyticsItem?.isNewsletter() ?: false).toString()
            )
            // These three values come straight from analyticsItem and are null when it is absent;
            // Firebase treats a null property value as clearing the property.
            fireBase.setUserProperty(
                USER_KEYS.registration_gender,
                userRepository.analyticsItem?.registration_gender
            )
            fireBase.setUserProperty(
                USER_KEYS.purchased_gender,
                userRepository.analyticsItem?.purchased_gender
            )
            fireBase.setUserProperty(
                USER_KEYS.purchased_sizes,
                userRepository.analyticsItem?.purchased_sizes
            )
            fireBase.setUserProperty(
                USER_KEYS.is_client,
                (userRepository.analyticsItem?.isClient() ?: false).toString()
            )

            fireBase.setUserProperty(USER_KEYS.b_rfm, "")
            fireBase.setUserProperty(USER_KEYS.b_ltv, "")
            fireBase.setUserProperty(USER_KEYS.b_account_source, "")

        }
    }

    /**
     * Logs leaving the login screen. As in the other Map-based events, the uid falls back to an
     * empty string when the repository returns none.
     */
    fun loginExit() {
        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                Events.login_exit, mapOf(
                    KEYS.screen_name to Values.login_screen,
                    KEYS.custom_user_id to (userRepository.getUserUid() ?: "")
                ).buildParamsForFirebase()
            )
        }
    }

    /**
     * Same parameters as loginExit, logged under login_out.
     */
    fun loginOut() {
        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                Events.login_out, mapOf(
                    KEYS.screen_name to Values.login_screen,
                    KEYS.custom_user_id to (userRepository.getUserUid() ?: "")
                ).buildParamsForFirebase()
            )
        }
    }

    /**
     * Screen event for the profile e-mail page; user_profile_mail_updated below sends the same
     * screen name after a change.
     */
    fun user_profile_mail_screen() {
        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                Events.user_profile_mail_screen, mapOf(
                    KEYS.screen_name to Values.profile_email_screen,
                    KEYS.custom_user_id to (userRepository.getUserUid() ?: "")
                ).buildParamsForFirebase()
            )
        }
    }

    fun user_profile_mail_updated() {
        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                Events.user_profile_mail_updated, mapOf(
                    KEYS.screen_name to Values.profile_email_screen,
                    KEYS.custom_user_id to (userRepository.getUserUid() ?: "")
                ).buildParamsForFirebase()
            )
        }
    }

    /**
     * Password, address and account updates each log their own event with the matching profile
     * screen value and the uid.
     */
    fun user_profile_password_updated() {
        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                Events.user_profile_password_updated, mapOf(
                    KEYS.screen_name to Values.profile_pass_screen,
                    KEYS.custom_user_id to (userRepository.getUserUid() ?: "")
                ).buildParamsForFirebase()
            )
        }
    }

    fun user_profile_adress_updated() {
        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                Events.user_profile_adress_updated, mapOf(
                    KEYS.screen_name to Values.profile_address,
                    KEYS.custom_user_id to (userRepository.getUserUid() ?: "")
                ).buildParamsForFirebase()
            )
        }
    }

    fun user_profile_account_updated() {
        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                Events.user_profile_account_updated, mapOf(
                    KEYS.screen_name to Values.profile_account,
                    KEYS.custom_user_id to (userRepository.getUserUid() ?: "")
                ).buildParamsForFirebase()
            )
        }
    }

    /**
     * Logged when the contact phone entry in the profile is tapped.
     */
    fun user_profile_contact_phone_click() {
        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                Events.user_profile_contact_phone_click, mapOf(
                    KEYS.screen_name to Values.profile_contact,
                    KEYS.custom_user_id to (userRepository.getUserUid() ?: "")
                ).buildParamsForFirebase()
            )
        }
    }

    /**
     * Opening the review screen; user_profile_review_submit reports the scores given there.
     */
    fun user_profile_review_screen() {
        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                Events.user_profile_review_screen, mapOf(
                    KEYS.screen_name to Values.profile_review,
                    KEYS.custom_user_id to (userRepository.getUserUid() ?: "")
                ).buildParamsForFirebase()
            )
        }
    }

    /**
     * The three ratings are Ints, so buildParamsForFirebase stores them with putInt rather than as
     * text.
     */
    fun user_profile_review_submit(design: Int, performance: Int, stability: Int) {
        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                Events.user_profile_review_submit, mapOf(
                    KEYS.screen_name to Values.profile_review,
                    KEYS.design to design,
                    KEYS.performance to performance,
                    KEYS.stability to stability,
                    KEYS.custom_user_id to (userRepository.getUserUid() ?: "")
                ).buildParamsForFirebase()
            )
        }
    }

    /**
     * screen_name is built by string concatenation: the text of the order_id key followed by the
     * number, so orderID 42 appends 42 to that key text.
     */
    fun user_profile_orders_detail(orderID: Long) {
        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                Events.user_profile_orders_detail,
                mapOf(
                    KEYS.screen_name to KEYS.order_id + orderID,
                    KEYS.custom_user_id to (userRepository.getUserUid() ?: "")
                ).buildParamsForFirebase()
            )
        }
    }

    /**
     * Replaces session only when the new value passes isNotEmptyOrNull and differs from the
     * current one, so null or empty ids from items never wipe a known session. The !! relies on
     * that check having rejected null.
     */
    private fun setSessionId(newSession: String?) {
        if (newSession.isNotEmptyOrNull()) {
            if (session != newSession)
                session = newSession!!
        }
    }

    /**
     * Joins the category levels that pass isNotEmptyOrNull with slashes, keeping their order and
     * skipping gaps. Levels Men, null, Shoes, null, null give Men/Shoes; no usable level gives an
     * empty string.
     */
    private fun AnalyticsItem.buildItemCategoryString(): String {
        val category1: String? = item_category.takeIf { it.isNotEmptyOrNull() }
        val category2: String? = item_category2.takeIf { it.isNotEmptyOrNull() }
        val category3: String? = item_category3.takeIf { it.isNotEmptyOrNull() }
        val category4: String? = item_category4.takeIf { it.isNotEmptyOrNull() }
        val category5: String? = item_category5.takeIf { it.isNotEmptyOrNull() }

        return listOfNotNull(
            category1,
            category2,
            category3,
            category4,
            category5
        ).joinToString("/")
    }


    /**
     * Reports, for each filter, whether it differs from Values.all, as key:Boolean pairs joined by
     * commas. When there are no analyticsFilters it returns an empty string. For example, price
     * equal to Values.all, sizes M, colors null and category equal to Values.all give
     * price:false,sizes:true,colors:true,category:false, since a null value also counts as
     * different.
     */
    fun buildFilterUsages(analyticsItem: AnalyticsItem): String {
        if (analyticsItem.analyticsFilters == null) return ""

        val filters = listOf(
            "price:" to analyticsItem.analyticsFilters?.filter_price,
            "sizes:" to analyticsItem.analyticsFilters?.filter_sizes,
            "colors:" to analyticsItem.analyticsFilters?.filter_color,
            "category:" to analyticsItem.analyticsFilters?.filter_category
        )
        filters.map { "${it.first}${it.second != AnalyticsConst.Params.Values.all}" }
        return filters.joinToString(",") {
            val isDefaultValue = it.second == AnalyticsConst.Params.Values.all
            "${it.first}${!isDefaultValue}"
        }
    }


    /**
     * Screen view for the category screen. Any filter missing from analyticsFilters is sent as
     * Values.all, and a missing sort as an empty string. The buildFilterUsages summary is added
     * alongside them.
     */
    fun screenViewCategory(analyticsItem: AnalyticsItem) {
        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                with(ParametersBuilder()) {
                    param(KEYS.custom_session_id, userRepository.getUserUid() ?: "")
                    param(KEYS.custom_session_id, session)
                    param(FirebaseAnalytics.Param.SCREEN_NAME, Screen.category_screen)


                    param(KEYS.filter_price, analyticsItem.analyticsFilters?.filter_price ?: AnalyticsConst.Params.Values.all)
                    param(KEYS.filter_category, analyticsItem.analyticsFilters?.filter_category ?: AnalyticsConst.Params.Values.all)
                    param(KEYS.filter_sizes, analyticsItem.analyticsFilters?.filter_sizes ?: AnalyticsConst.Params.Values.all)
                    param(KEYS.filter_color, analyticsItem.analyticsFilters?.filter_color ?: AnalyticsConst.Params.Values.all)
                    param(KEYS.filter_sort, analyticsItem.sort ?: "")
                    param(KEYS.filter_usage, buildFilterUsages(analyticsItem))

                    bundle
                }
            )
        }
    }

    /**
     * Generic screen view under the given screen name; the gender parameter is added only when a
     * gender is passed.
     */
    fun screenView(name: String, gender: String? = null) {
        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                with(ParametersBuilder()) {
                    param(KEYS.custom_session_id, userRepository.getUserUid() ?: "")
                    param(KEYS.custom_session_id, session)
                    param(FirebaseAnalytics.Param.SCREEN_NAME, name)
                    gender?.let { param(KEYS.gender, it) }
                    bundle
                }

            )
        }
    }

    /**
     * Item-page interaction: the item's session id updates session first so that later events
     * carry it. String templates turn a null item_id or item_name into the text null instead of
     * omitting it.
     */
    fun viewItemShowTableSize(item: AnalyticsItem) {
        setSessionId(item.session_id)
        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                Events.view_item_show_table_size,
                with(ParametersBuilder()) {
                    param(KEYS.custom_session_id, userRepository.getUserUid() ?: "")
                    param(KEYS.related_item_id, "${item.item_id}")
                    param(KEYS.related_item_name, "${item.item_name}")
                    param(KEYS.related_item_category, item.buildItemCategoryString())
                    bundle
                }
            )
        }
    }

    /**
     * Same parameters and session update as viewItemShowTableSize, logged when more opinions are
     * shown.
     */
    fun viewItemShowOpinionMore(item: AnalyticsItem) {
        setSessionId(item.session_id)

        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                Events.view_item_show_opinion_more,
                with(ParametersBuilder()) {
                    param(KEYS.custom_session_id, userRepository.getUserUid() ?: "")
                    param(KEYS.related_item_id, "${item.item_id}")
                    param(KEYS.related_item_name, "${item.item_name}")
                    param(KEYS.related_item_category, item.buildItemCategoryString())
                    bundle
                }
            )
        }
    }

    /**
     * Same parameters and session update as viewItemShowTableSize, logged for the product gallery.
     */
    fun viewItemShowGallery(item: AnalyticsItem) {
        setSessionId(item.session_id)

        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                Events.view_item_show_gallery,
                with(ParametersBuilder()) {
                    param(KEYS.custom_session_id, userRepository.getUserUid() ?: "")
                    param(KEYS.related_item_id, "${item.item_id}")
                    param(KEYS.related_item_name, "${item.item_name}")
                    param(KEYS.related_item_category, item.buildItemCategoryString())
                    bundle
                }
            )
        }
    }

    /**
     * Same parameters and session update as viewItemShowTableSize, logged when product details are
     * expanded.
     */
    fun viewItemShowDetails(item: AnalyticsItem) {
        setSessionId(item.session_id)
        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                Events.view_item_show_details,
                with(ParametersBuilder()) {
                    param(KEYS.custom_session_id, userRepository.getUserUid() ?: "")
                    param(KEYS.related_item_id, "${item.item_id}")
                    param(KEYS.related_item_name, "${item.item_name}")
                    param(KEYS.related_item_category, item.buildItemCategoryString())
                    bundle
                }
            )
        }
    }


    /**
     * Same item parameters, logged when the user signs up for a notification about an unavailable
     * product.
     */
    fun unavailableProductGetNotifiSignup(item: AnalyticsItem) {
        setSessionId(item.session_id)
        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                Events.unavailable_product_get_notifi_signup,
                with(ParametersBuilder()) {
                    param(KEYS.custom_session_id, userRepository.getUserUid() ?: "")
                    param(KEYS.related_item_id, "${item.item_id}")
                    param(KEYS.related_item_name, "${item.item_name}")
                    param(KEYS.related_item_category, item.buildItemCategoryString())
                    bundle
                }
            )
        }
    }

    /**
     * Same item parameters, logged when the notification screen for an unavailable product is
     * shown.
     */
    fun unavailableProductGetNotifiScreen(item: AnalyticsItem) {
        setSessionId(item.session_id)
        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                Events.unavailable_product_get_notifi_screen,
                with(ParametersBuilder()) {
                    param(KEYS.custom_session_id, userRepository.getUserUid() ?: "")
                    param(KEYS.related_item_id, "${item.item_id}")
                    param(KEYS.related_item_name, "${item.item_name}")
                    param(KEYS.related_item_category, item.buildItemCategoryString())
                    bundle
                }
            )
        }
    }


    /**
     * sign_up event carrying the method string exactly as the caller passes it.
     */
    fun signUp(method: String) {
        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                Events.sign_up,
                with(ParametersBuilder()) {
                    param(KEYS.custom_session_id, userRepository.getUserUid() ?: "")
                    param(KEYS.method, method)
                    bundle
                }
            )
        }
    }


    /**
     * login event carrying the method string exactly as the caller passes it.
     */
    fun login(method: String) {
        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                Events.login,
                with(ParametersBuilder()) {
                    param(KEYS.custom_session_id, userRepository.getUserUid() ?: "")
                    param(KEYS.method, method)
                    bundle
                }
            )
        }
    }


    /**
     * The flag picks the event name, and a raw Bundle keeps lead as a real Boolean. true logs
     * generate_lead with lead=true; false logs unsubscribe_newsletter with lead=false.
     */
    fun subscribeNewsletter(isNewsletter: Boolean) {
        val name: String = if (isNewsletter) Events.generate_lead else Events.unsubscribe_newsletter
        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                name,
                with(Bundle()) {
                    putString(KEYS.custom_user_id, userRepository.getUserUid() ?: "")
                    putBoolean(KEYS.lead, isNewsletter)
                    this
                }
            )
        }
    }


    /**
     * Logs the standard search-results event with the raw query as search_term, without trimming
     * it.
     */
    fun searchQuery(query: String) {
        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS,
                with(ParametersBuilder()) {
                    param(KEYS.custom_session_id, userRepository.getUserUid() ?: "")
                    param(KEYS.search_term, query)
                    bundle
                }
            )
        }
    }

    /**
     * Builds one Firebase item bundle. A null price becomes 0.0. isOne forces quantity 1,
     * otherwise the item's own quantity is used. withVariant adds text such as Colour: red|Size:
     * M, built by concatenation, so null colour or size shows as null.
     */
    private fun getSingleItem(item: AnalyticsItem, isOne: Boolean = false, withVariant: Boolean = true): Bundle =
        Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, item.item_id)
            putString(FirebaseAnalytics.Param.ITEM_NAME, item.item_name)
            putDouble(FirebaseAnalytics.Param.PRICE, item.price ?: 0.0)
            putString(FirebaseAnalytics.Param.ITEM_BRAND, item.item_brand)
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, item.item_category)
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, item.item_category2)
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, item.item_category3)
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, item.item_category4)
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY5, item.item_category5)
            putInt(FirebaseAnalytics.Param.QUANTITY, if (isOne) 1 else item.quantity)
            if (withVariant) putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Colour: " + item.item_color + "|Size: " + item.item_size)
        }

    /**
     * Converts each entry of analytic.items, not analytic itself, into an item bundle with the
     * same flags. A null or empty items list yields an empty ArrayList.
     */
    private fun getProductsItems(analytic: AnalyticsItem, isOne: Boolean = false, withVariant: Boolean = true): ArrayList<Bundle> {
        return arrayListOf<Bundle>().apply {
            analytic.items?.forEach { item ->
                add(getSingleItem(item, isOne, withVariant))
            }
        }

    }

    /**
     * Maps each distinct query key to its value. For a repeated key, getQueryParameter returns
     * only the first value. On an opaque URI such as mailto:, queryParameterNames throws
     * UnsupportedOperationException.
     */
    private fun Uri.getQueryParams(): Map<String, String?> {
        return queryParameterNames.associateWith { key -> getQueryParameter(key) }
    }

    /**
     * Forwards every query parameter of the link as a string parameter named after its key. For
     * example, ?utm_source=news&utm_medium=mail gives utm_source=news and utm_medium=mail.
     * Parameters without a value are sent as empty strings.
     */
    fun firebaseCampaignEvent(uri: Uri) {
        val queryParams = uri.getQueryParams()
        firebaseAnalytics?.let { fireBase ->

            fireBase.logEvent(
                Events.firebase_campaign,
                with(ParametersBuilder()) {
                    queryParams.forEach { query ->
                        val value: String = query.value ?: ""
                        param(query.key, value)
                    }
                    bundle
                }


            )
        }
    }

    /**
     * Sends the purchase with every line item at its own quantity and with its variant text.
     * currency, coupon and transaction id go through string templates, so nulls arrive as the text
     * null.
     */
    fun purchase(item: AnalyticsItem) {
        setSessionId(item.session_id)
        val items = getProductsItems(item)
        val bundle = Bundle().apply {
            putString(KEYS.custom_user_id, userRepository.getUserUid() ?: "")
            putString(KEYS.custom_session_id, item.session_id ?: session)
            putString(FirebaseAnalytics.Param.CURRENCY, "${item.currency}")
            putString(FirebaseAnalytics.Param.COUPON, "${item.coupon}")
            putString(FirebaseAnalytics.Param.TRANSACTION_ID, "${item.transaction_id}")
            putDouble(FirebaseAnalytics.Param.SHIPPING, item.shipping ?: 0.0)
            putDouble(FirebaseAnalytics.Param.TAX, item.tax?.replace(",", "")?.toDouble() ?: 0.0)
            putDouble(FirebaseAnalytics.Param.VALUE, item.value ?: 0.0)
            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items)
        }

        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
    }

    /**
     * Product view with one item: quantity is fixed at 1 and there is no variant text. It sends
     * session, which setSessionId may just have updated from this item.
     */
    fun viewItem(item: AnalyticsItem) {
        setSessionId(item.session_id)
        val items = arrayListOf(
            getSingleItem(item, true, false)
        )
        val bundle = Bundle().apply {
            putString(KEYS.custom_user_id, userRepository.getUserUid() ?: "")
            putString(KEYS.custom_session_id, session)
            putString(FirebaseAnalytics.Param.CURRENCY, "${item.currency}")
            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items)
        }

        firebaseAnalytics?.logEvent(Events.view_item, bundle)
    }

    /**
     * setSessionId is not called here, so session stays unchanged. The item's own session_id is
     * still preferred in the bundle when it is present.
     */
    fun addPaymentInfo(item: AnalyticsItem) {
        val items = getProductsItems(item)

        val bundle = Bundle().apply {
            putString(KEYS.custom_user_id, userRepository.getUserUid() ?: "")
            putString(KEYS.custom_session_id, item.session_id ?: session)
            putString(FirebaseAnalytics.Param.CURRENCY, "${item.currency}")
            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items)
        }
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, bundle)
    }

    /**
     * Same bundle shape as addPaymentInfo, also without updating session, sent as the standard
     * add_shipping_info event.
     */
    fun addShippingInfo(item: AnalyticsItem) {
        val items = getProductsItems(item)
        val bundle = Bundle().apply {
            putString(KEYS.custom_user_id, userRepository.getUserUid() ?: "")
            putString(KEYS.custom_session_id, item.session_id ?: session)
            putString(FirebaseAnalytics.Param.CURRENCY, "${item.currency}")
            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items)
        }

        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.ADD_SHIPPING_INFO, bundle)
    }

    /**
     * Checkout start with all line items at their own quantities and with variants, after updating
     * session from the item.
     */
    fun beginCheckout(item: AnalyticsItem) {
        setSessionId(item.session_id)
        val items = getProductsItems(item)
        val bundle = Bundle().apply {
            putString(KEYS.custom_user_id, userRepository.getUserUid() ?: "")
            putString(KEYS.custom_session_id, item.session_id ?: session)
            putString(FirebaseAnalytics.Param.CURRENCY, "${item.currency}")
            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items)
        }

        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)

    }

    /**
     * Same shape as beginCheckout, sent as the standard view_cart event.
     */
    fun viewCart(item: AnalyticsItem) {
        setSessionId(item.session_id)
        val items = getProductsItems(item)
        val bundle = Bundle().apply {
            putString(KEYS.custom_user_id, userRepository.getUserUid() ?: "")
            putString(KEYS.custom_session_id, item.session_id ?: session)
            putString(FirebaseAnalytics.Param.CURRENCY, "${item.currency}")
            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items)
        }

        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.VIEW_CART, bundle)
    }

    /**
     * isOne decides whether the removed quantity is 1 or the item's own quantity. The variant text
     * is always included.
     */
    fun removeFromCart(item: AnalyticsItem, isOne: Boolean) {
        setSessionId(item.session_id)
        val items = arrayListOf(
            getSingleItem(item, isOne)
        )

        val bundle = Bundle().apply {
            putString(KEYS.custom_user_id, userRepository.getUserUid() ?: "")
            putString(KEYS.custom_session_id, item.session_id ?: session)
            putString(FirebaseAnalytics.Param.CURRENCY, "${item.currency}")
            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items)
        }
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, bundle)
    }

    /**
     * Adding to the cart always reports quantity 1 for the single item, with its variant text.
     */
    fun addToCart(item: AnalyticsItem) {
        setSessionId(item.session_id)
        val items = arrayListOf(
            getSingleItem(item, true)
        )
        val bundle = Bundle().apply {
            putString(KEYS.custom_user_id, userRepository.getUserUid() ?: "")
            putString(KEYS.custom_session_id, item.session_id ?: session)
            putString(FirebaseAnalytics.Param.CURRENCY, "${item.currency}")
            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items)
        }

        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)
    }

    /**
     * Reads the nested items list with quantity 1 and no variant, so a wishlist call whose items
     * is null sends an empty item list.
     */
    fun addToWishlist(item: AnalyticsItem) {
        setSessionId(item.session_id)
        val items = getProductsItems(item, true, false)

        val bundle = Bundle().apply {
            putString(KEYS.custom_user_id, userRepository.getUserUid() ?: "")
            putString(KEYS.custom_session_id, item.session_id ?: session)
            putString(FirebaseAnalytics.Param.CURRENCY, "${item.currency}")
            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items)
        }

        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, bundle)
    }

    /**
     * Typed values keep their Bundle types through buildParamsForFirebase. The Boolean checks use
     * putBoolean, and a Double price uses putDouble. Any null value is stored as the text null.
     */
    fun viewItemShareButton(item: AnalyticsItem) {
        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                Events.view_item_share_button,
                mapOf(
                    KEYS.custom_user_id to (userRepository.getUserUid() ?: ""),
                    KEYS.item_id to item.item_id,
                    KEYS.item_name to item.item_name,
                    KEYS.item_category to item.item_category,
                    KEYS.price to item.price,
                    KEYS.original_price to item.original_price,
                    KEYS.item_brand to item.item_brand,
                    KEYS.item_color to item.item_color,
                    KEYS.item_size to item.item_size,
                    KEYS.is_promotion_price to item.isPromotionPrice(),
                    KEYS.is_wishlisted to item.isWishlisted(),
                    KEYS.missing_sizes_count to item.missing_size_count,
                    KEYS.screen_name to Values.product_screen,
                ).buildParamsForFirebase()
            )
        }
    }

    /**
     * turn_off is a Boolean, so it is stored with putBoolean together with the settings screen
     * name.
     */
    fun pushUpdated(turn_off: Boolean) {
        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                Events.user_profile_settings_push_updated,
                mapOf(
                    KEYS.screen_name to Values.profile_settings,
                    KEYS.turn_off to turn_off,
                    KEYS.custom_user_id to (userRepository.getUserUid() ?: "")
                ).buildParamsForFirebase()
            )
        }
    }

    /**
     * Reports a failed purchase with the error message as given; no item or session data is
     * attached.
     */
    fun purchaseFinishedError(error: String) {
        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                Events.purchase_finished,
                mapOf(
                    KEYS.error to error,
                    KEYS.custom_user_id to (userRepository.getUserUid() ?: "")
                ).buildParamsForFirebase()
            )
        }
    }


    /**
     * Logged on the home page when the welcome popup's push permission is allowed.
     */
    fun welcomePopupPushAllow() {
        firebaseAnalytics?.let { fireBase ->
            fireBase.logEvent(
                Events.welcome_popup_push_allow,
                mapOf(
                    KEYS.screen_name to Values.home_page_screen,
                    KEYS.custom_user_id to (userRepository.getUserUid() ?: "")
                ).buildParamsForFirebase()
            )
        }
    }


    /**
     * Picks the Bundle put method from each value's runtime type. Double, Int and Boolean keep
     * their types, and arrays are stored as Parcelable arrays. Everything else, including Long,
     * String and null, is stored as text through a string template.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.buildParamsForFirebase(): Bundle = Bundle().apply {
        this@buildParamsForFirebase.forEach {
            when (val value = it.value) {
                is Double -> this.putDouble(it.key, value)
                is Int -> this.putInt(it.key, value)
                is Boolean -> this.putBoolean(it.key, value)
                is Array<*> -> this.putParcelableArray(it.key, value as Array<Parcelable>)
                else -> this.putString(it.key, "$value")
            }
        }
    }
}
