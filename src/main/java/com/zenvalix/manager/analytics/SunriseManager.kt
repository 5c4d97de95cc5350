/*
 * Collects the app's analytics calls in one singleton and sends them on to the Ixlera tracker, a
 * Criteo EventService, FacebookAnalManager and AzaAnalytics. Ixlera sends are gated by
 * ixleraLogEnabled and batched, so flush pushes them out early. applicationStart should run first,
 * because it stores the context handed to event factories, builds the Ixlera client, registers the
 * FCM token for push and creates the Criteo service. Cart, wishlist and purchase tracking takes
 * two steps: a prepare call stores a pending AnalyticsEvent, and the matching later call clears
 * it, forwarding it first for cart-add, wishlist-add and purchase. recognizeUser and logoutUser
 * share the isRecognised flag.
 */
package com.zenvalix.manager.analytics

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.zenvalix.Application
import com.zenvalix.R
import com.zenvalix.manager.LanguageManager
import com.zenvalix.model.analitics.AnalyticsEvent
import com.zenvalix.model.analitics.AnalyticsItem
import com.zenvalix.model.azaApi.cart.Cart
import com.zenvalix.model.azaApi.checkout.PlaceOrderData
import com.zenvalix.model.azaApi.homepage.BannerElement
import com.zenvalix.model.azaApi.instagram.InstagramPost
import com.zenvalix.model.azaApi.productList.Product
import com.zenvalix.model.azaApi.user.UserProfile
import com.zenvalix.model.enums.PaymentType
import com.zenvalix.model.gender.Gender
import com.zenvalix.repository.GenderRepository
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.synrise.IxleraHelper
import com.zenvalix.utils.toJsonString
import com.criteo.events.AppLaunchEvent
import com.criteo.events.BasketViewEvent
import com.criteo.events.EventService
import com.criteo.events.TransactionConfirmationEvent
import com.criteo.events.product.BasketProduct
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.ixlera.sdk.client.Client
import com.ixlera.sdk.core.Ixlera
import com.ixlera.sdk.event.Event
import com.ixlera.sdk.event.Tracker
import com.ixlera.sdk.event.TrackerParams
import com.ixlera.sdk.event.model.CustomEvent
import com.ixlera.sdk.event.model.ai.ProductViewEvent
import com.ixlera.sdk.event.model.ai.RecommendationClickEvent
import com.ixlera.sdk.event.model.ai.RecommendationSeenEvent
import com.ixlera.sdk.event.model.interaction.SharedEvent
import com.ixlera.sdk.event.model.products.AddedToFavoritesEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.Currency
import java.util.Locale

/**
 * A Koin component, so the injected dependencies below are resolved lazily on first access rather
 * than when the object is created.
 */
object SunriseManager : KoinComponent {

    private val languageManager: LanguageManager by inject()
    private val GENDER_REPOSITORY: GenderRepository by inject()

    private val userRepository: UserRepository by inject()
    private val ixleraHelper: IxleraHelper by inject()

    /**
     * Stays null until applicationStart. The later sends use a safe call, so calls made before
     * startup skip Criteo silently.
     */
    private var criteoEventService: EventService? = null

    /**
     * Built fresh on every read, so each event carries the login state and email at send time. A
     * null email becomes "", and the id comes from getID, which is empty while Ixlera is off.
     */
    private val analyticsUser: AnalyticsUser
        get() {
            val userEmail = userRepository.getUserEmail()
            return AnalyticsUser(
                    getID(),
                    userEmail ?: "",
                    userRepository.getUserId(),
                userRepository.isUserLoggedIn
            )
        }

    /**
     * Guards recognizeUser so the recognition event and token registration run once, until
     * logoutUser resets it.
     */
    private var isRecognised = false

    /**
     * Evaluated once, when the object is initialised. The gate opens if either flag is set, but
     * applicationStart passes only isAnalyticsEnabled to setSDKEnabled, so the force flag alone
     * opens the gate while the SDK is told it is disabled.
     */
    internal val ixleraLogEnabled = Application.environmentHelper.isAnalyticsEnabled

            || Application.environmentHelper.isIxleraForceEnabled
    /**
     * Taken when SunriseManager is first touched, which need not be process start. onCloseApp
     * measures the session from this value.
     */
    val startTime = System.currentTimeMillis()


    /**
     * Pending events written by the prepare methods. A second prepare before the matching call
     * overwrites the first, so only the latest product is kept.
     */
    private var addProductToCartEvent: AnalyticsEvent? = null
    private var removeProductFromCartEvent: AnalyticsEvent? = null
    private var addToWishlistEvent: AnalyticsEvent? = null
    private var removeFromWishlistEvent: AnalyticsEvent? = null
    private var ecommercePurchaseEvent: AnalyticsEvent? = null
    /**
     * Passed to every Ixlera event factory, and null for any call made before applicationStart.
     */
    private var applicationContext: Context? = null
    private val localeUA: Locale
        get() = Locale("uk", "UA")

    /**
     * Currency.getInstance reads the locale's country, so UA yields the hryvnia (UAH). The locale
     * and currency are rebuilt on each read.
     */
    internal val currency: Currency
        get() = Currency.getInstance(localeUA)

    /**
     * Order matters here. The context is stored before any event can use it, and the Ixlera
     * settings are written before Builder.build.
     */
    fun applicationStart(app: Application) {
        FacebookAnalManager.init(app.applicationContext)
        applicationContext = app.applicationContext
        AnalyticsManager.applicationStart(app)
        if (ixleraLogEnabled) {
            Ixlera.settings.sdk.setSDKEnabled(Application.environmentHelper.isAnalyticsEnabled)
            // With automatic tracking off, Ixlera events come from explicit Tracker.send calls
            // such as the ones in this object.
            Ixlera.settings.tracker.autoTracking.enabled = false
            // Events queue until the batch bounds or the flush timeout are reached. flush() sends
            // them out sooner.
            Ixlera.settings.tracker.setMinimumBatchSize(11)
            Ixlera.settings.tracker.setMaximumBatchSize(99)
            Ixlera.settings.tracker.setAutoFlushTimeout(4999)
            Ixlera.settings
                    .injector
                    .automatic = Application.environmentHelper.isIxleraForceEnabled
            Ixlera.Builder.with(app, app.getString(R.string.ixlera_core_client_api_key), "YOUR_IXLERA_APP_ID")
                    .baseUrl(app.getString(R.string.ixlera_base_url))
                    .notificationDefaultChannelId(app.getString(R.string.default_notification_channel_id))
                    .notificationHighPriorityChannelId(app.getString(R.string.default_notification_channel_id))
                    .notificationDefaultChannelId(app.getString(R.string.default_notification_channel_id))
                    .pushRegistrationRequired {
                        FirebaseMessaging.getInstance().getToken()
                                .addOnCompleteListener(OnCompleteListener({ task: Task<String?> ->
                                    try {
                                        // On a failed token fetch, the listener logs and returns
                                        // without registering. Any exception inside the listener
                                        // is caught and logged instead of escaping the Task
                                        // callback.
                                        if (!task.isSuccessful) {
                                            Timber.e(task.exception, "Fetching FCM token failed")
                                            return@OnCompleteListener
                                        }
                                        val token: String? = task.result
                                        Timber.d("Refreshed token: $token")
                                        // The second argument tells Ixlera whether the user
                                        // currently allows notifications, read at callback time,
                                        // not at startup.
                                        Client.registerForPush(token, NotificationManagerCompat.from(app).areNotificationsEnabled())
                                                .execute({ Timber.d("Register for Push succeed: $token") }, { Timber.w("Register for push failed: $token") })
                                    } catch (e: Exception) {
                                        Timber.w(e)
                                    }
                                }))

                    }
                    .build()
            // Runs the same registration immediately after build, without waiting for the SDK to
            // ask, so the token is registered at every startup.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(OnCompleteListener({ task: Task<String?> ->
                        try {
                            if (!task.isSuccessful) {
                                Timber.e(task.exception, "Fetching FCM token failed")
                                return@OnCompleteListener
                            }
                            val token: String? = task.result
                            Timber.d("Refreshed token: $token")
                            Client.registerForPush(token, NotificationManagerCompat.from(app).areNotificationsEnabled())
                                    .execute({ Timber.d("Register for Push succeed: $token") }, { Timber.w("Register for push failed: $token") })
                        } catch (e: Exception) {
                            Timber.w(e)
                        }
                    }))

        }
        // Created whatever the Ixlera gate says, so Criteo receives an AppLaunchEvent on every
        // start. The country is fixed to UA.
        criteoEventService = EventService(app.applicationContext)
        criteoEventService!!.setCountry("UA")
        criteoEventService?.setLanguage("com")
        criteoEventService?.send(AppLaunchEvent())

    }

    fun onCloseApp() {
        val startTime = SunriseManager.startTime
        // The event is built twice, once for the log and once for the send. Each build reads the
        // clock on its own, so the logged end time can differ slightly from the sent one.
        Timber.e("onCloseApp: " + activityTimerEvent(analyticsUser, startTime, System.currentTimeMillis()).toJsonString())
        if (ixleraLogEnabled) Tracker.send(activityTimerEvent(analyticsUser, startTime, System.currentTimeMillis()))
    }

    /**
     * The nested guards need both conditions: not yet recognised and Ixlera enabled. The email
     * event is flushed at once instead of waiting for a full batch.
     */
    fun recognizeUser(profile: UserProfile, context: Context?) {
        if (!isRecognised)
            if (ixleraLogEnabled) {
                Tracker.send(CustomEvent("client.createOrUpdate",
                        "Recognition Event", TrackerParams.Builder()
                        .add("email", profile.email).build()))
                Tracker.flush()
                val token = FirebaseMessaging.getInstance().token
                // On success, both the success and the complete listeners fire. The token is
                // therefore sent as an analytics event through sendToken and also registered for
                // push.
                token.addOnSuccessListener { s ->
                    sendToken(s)
                    Timber.d("FirebaseMessaging Token success : $s")
                }.addOnFailureListener { it ->
                    Timber.d("FirebaseMessaging Token error message: " + it.message)
                }.addOnCompleteListener(OnCompleteListener { task: Task<String?> ->
                    try {
                        if (!task.isSuccessful) {
                            Timber.e(task.exception, "Fetching FCM token failed")
                            return@OnCompleteListener
                        }
                        val token: String? = task.result
                        Timber.d("Refreshed token: $token")
                        // With a null context, notifications are reported as disabled. Exceptions
                        // in this listener are swallowed without logging.
                        Client.registerForPush(token, context?.let { NotificationManagerCompat.from(it).areNotificationsEnabled() }
                                ?: false)
                                .execute({ Timber.d("Register for Push succeed: $token") }, { Timber.w("Register for push failed: $token") })
                    } catch (e: Exception) {
                    }
                })


                // The flag is set only inside the enabled branch. With Ixlera off, every call
                // passes the guard again and does nothing.
                isRecognised = true
            }
    }

    /**
     * Returns this so the call can be chained. Nothing is sent while Ixlera is off.
     */
    private fun sendToken(token: String): SunriseManager {
        if (ixleraLogEnabled) Tracker.send(sendFirebaseMessagingToken(token, analyticsUser))
        return this
    }

    fun registration() {
        if (ixleraLogEnabled) Tracker.send(registrationEvent(applicationContext, analyticsUser, AnalyticsConst.Screen.registration_screen))
    }

    fun loginUser() {
        if (ixleraLogEnabled) Tracker.send(loginEvent(applicationContext, analyticsUser, AnalyticsConst.Screen.login_screen))
    }

    fun appFirstVisit() {
        if (ixleraLogEnabled) Tracker.send(appFirstVisitEvent())
    }

    /**
     * The logout event is built before signOut, so it carries the old uuid. The queue is flushed,
     * and regenerateUuid then gives later events from getID a new id.
     */
    fun logoutUser(screenName: String) {
        if (ixleraLogEnabled) {
            Tracker.send(logoutEvent(applicationContext, analyticsUser, screenName))
            Client.signOut()
            flush()
            Client.regenerateUuid()

        }
        // This is reset even when Ixlera is off, so the next recognizeUser after a login is
        // never skipped.
        isRecognised = false

    }

    fun welcomePopupPush() {
        if (ixleraLogEnabled) Tracker.send(welcomePopupPushEvent(applicationContext, analyticsUser, AnalyticsConst.Screen.homepage_screen))
    }

    fun welcomePopupPushAllow() {
        if (ixleraLogEnabled) Tracker.send(welcomePopupPushAllowEvent(applicationContext, analyticsUser, AnalyticsConst.Screen.homepage_screen))
    }

    fun couponAdd(couponName: String) {
        if (ixleraLogEnabled) Tracker.send(couponAddEvent(applicationContext, analyticsUser, AnalyticsConst.Screen.cart, couponName))
    }

    @JvmStatic
    fun promotionClick(bannerElement: BannerElement) {
        // A null link title is sent as an empty string, and the banner's indexPosition goes along
        // as its position.
        if (ixleraLogEnabled) Tracker.send(promotionClickEvent(applicationContext, analyticsUser, AnalyticsConst.Screen.homepage_screen, bannerElement.link_title
                ?: "", bannerElement.indexPosition))
    }

    fun unavailableProductSignup(size: String, sku: String) {
        if (ixleraLogEnabled) Tracker.send(unavailableProductSignupEvent(applicationContext, analyticsUser, AnalyticsConst.Screen.availability_notification, size, sku))
    }

    fun searchQuery(keyword: String, skuList: List<String>, page: Int) {
        // The page number travels with the keyword and the returned SKUs, so each page of results
        // is a separate event.
        if (ixleraLogEnabled) Tracker.send(searchQueryEvent(applicationContext, analyticsUser, AnalyticsConst.Screen.search_screen, keyword, skuList, page))
    }

    fun productView(analyticsItem: AnalyticsItem) {
        if (ixleraLogEnabled) Tracker.send(productViewEvent(applicationContext, analyticsUser, AnalyticsConst.Screen.product_view, analyticsItem))
    }

    /**
     * analyticsItem defaults to null for screens that show no single product.
     */
    fun screenView(screenName: String, analyticsItem: AnalyticsItem? = null) {
        if (ixleraLogEnabled) Tracker.send(screenViewEvent(applicationContext, analyticsUser, screenName, analyticsItem))
    }

    fun logHomeSeen() {

    }

    /**
     * The Boolean answer, whether the product has an EAN, is computed at once. The tracking body
     * is handed to Application.addToQueue and runs later, so the caller's result never depends on
     * it.
     */
    fun logProductSeen(product: Product, analyticsItem: AnalyticsItem): Boolean {

        return (product.ean != null).also {
            Application.addToQueue {
                AnalyticsEvent.Builder()
                        .setProductId(product.id)
                        .setName(product.name ?: "")
                        .build()

                if (ixleraLogEnabled) {
                    // The product name fills both the first and third arguments, and a null name
                    // or code becomes "".
                    Tracker.send(
                            ProductViewEvent(
                                    product.name ?: "",
                                    product.productCode ?: "",
                                    product.name ?: "",
                                    null
                            )
                    )
                }

                com.criteo.events.ProductViewEvent(
                        product.productCode,
                        product.sellPrice
                ).setCurrency(currency)


                // AzaAnalytics records a product only the first time its EAN is seen. Products
                // without an EAN are skipped.
                product.ean?.let {
                    if (!AzaAnalytics.hasProductSeenEan(it)) AzaAnalytics.productSeen(it, product.price)
                }
            }
        }
    }

    /**
     * Declared with apply, so it returns SunriseManager for chaining like the other event methods.
     * A missing correlationId is sent as "".
     */
    fun logRecommendedProductSeen(product: Product, campaignId: String) = apply {

        AnalyticsEvent.Builder()
                .setCampaignHash(product.correlationId ?: "")
                .setCampaignId(campaignId)
                .build()

        if (ixleraLogEnabled) {

            Tracker.send(
                    RecommendationSeenEvent(
                            product.name ?: "",
                            product.productCode ?: "",
                            product.name ?: "",
                            campaignId,
                            product.correlationId ?: ""
                    )
            )
        }

    }

    /**
     * Same argument layout as the seen event, sent as a click so the recommendation campaign can
     * pair the two by campaignId and correlationId.
     */
    fun logRecommendedProductClicked(product: Product, campaignId: String) = apply {

        AnalyticsEvent.Builder()
                .setCampaignHash(product.correlationId ?: "")
                .setCampaignId(campaignId)
                .build()

        if (ixleraLogEnabled) {
            Tracker.send(
                    RecommendationClickEvent(
                            product.name ?: "",
                            product.productCode ?: "",
                            product.name ?: "",
                            campaignId,
                            product.correlationId ?: ""
                    )
            )
        }
    }


    /**
     * Uses product.price and also stores EAN and size, which addToCartEvent needs. The remove
     * variant stores sellPrice and no EAN.
     */
    fun prepareAddToCartEvent(product: Product, size: String?): SunriseManager {
        addProductToCartEvent = AnalyticsEvent.Builder()
                .setProductId(product.id)
                .setName(product.name ?: "")
                .setPrice(product.price)
                .setEan(product.ean)
                .setSize(size)
                .build()
        return this
    }

    fun addToCartEvent(): SunriseManager {
        // Copied into a local val so the null check smart-casts; the mutable property itself could
        // not be smart-cast.
        val addProductToCartEvent = addProductToCartEvent
        if (addProductToCartEvent != null) {
            // Forwarded to AzaAnalytics only when an EAN is present. The pending event is cleared
            // either way: with a null EAN nothing is sent and the next call without a new prepare
            // does nothing.
            addProductToCartEvent.ean?.let {
                AzaAnalytics.addToCart(
                        it,
                        addProductToCartEvent.size,
                        addProductToCartEvent.price
                )
            }
            this.addProductToCartEvent = null
        }

        return this
    }

    fun prepareRemoveFromCartEvent(product: Product): SunriseManager {
        removeProductFromCartEvent = AnalyticsEvent.Builder()
                .setProductId(product.id)
                .setName(product.name ?: "")
                .setPrice(product.sellPrice)
                .build()
        return this
    }

    /**
     * Only clears the pending event, so a prepared removal is discarded without being sent
     * anywhere.
     */
    fun removeFromCartEvent(): SunriseManager {
        if (removeProductFromCartEvent != null) {
            this.removeProductFromCartEvent = null
        }
        return this
    }

    fun prepareAddToWishlistEvent(product: Product): SunriseManager {
        addToWishlistEvent = AnalyticsEvent.Builder()
                .setProductId(product.id)
                .setName(product.name ?: "")
                .setPrice(product.price)
                .build()
        return this
    }

    fun addToWishlistEvent(): SunriseManager {
        // The wishlist event is consumed once, and it is cleared even when Ixlera is off.
        addToWishlistEvent?.let { analyticsItem ->
            if (ixleraLogEnabled) {
                Tracker.send(
                        AddedToFavoritesEvent(
                                analyticsItem.name ?: "",
                                analyticsItem.buildForIxlera()
                        )
                )
            }
            addToWishlistEvent = null
        }
        return this
    }

    fun prepareRemoveFromWishlistEvent(product: Product): SunriseManager {
        removeFromWishlistEvent = AnalyticsEvent.Builder()
                .setProductId(product.id)
                .setName(product.name ?: "")
                .setPrice(product.price)
                .build()
        return this
    }

    /**
     * Same pattern as removeFromCartEvent: the prepared event is dropped, not forwarded.
     */
    fun removeFromWishlistEvent(): SunriseManager {
        if (removeFromWishlistEvent != null) {
            removeFromWishlistEvent = null
        }
        return this
    }

    fun beginCheckoutEvent(): SunriseManager {
        return this
    }

    fun endChckeoutAndGoToPayment(): SunriseManager {
        return this
    }

    fun addPaymentInfo(paymentType: PaymentType): SunriseManager {
        return this
    }

    fun addShipmentInfo(): SunriseManager {
        return this
    }

    /**
     * Drops the prepared purchase so that a later purchaseEvent call finds nothing to send.
     */
    fun errorPurchaseEvent(): SunriseManager {
        if (ecommercePurchaseEvent != null) {
            ecommercePurchaseEvent = null
        }
        return this
    }

    /**
     * Sends the prepared purchase to FacebookAnalManager and clears it. A second call without a
     * new preparePurchaseEvent does nothing.
     */
    fun purchaseEvent(): SunriseManager {

        ecommercePurchaseEvent?.let { event ->
            FacebookAnalManager.logPurchasedEvent(event)
            ecommercePurchaseEvent = null
        }
        return this

    }

    fun shareEvent(): SunriseManager {
        // Cast to Event so the call matches the Tracker.send parameter type.
        if (ixleraLogEnabled) Tracker.send(SharedEvent( "share", null) as Event)
        return this
    }

    /**
     * Criteo gets the transaction right away, while the Facebook purchase waits for purchaseEvent.
     * A null order leaves any previous pending purchase untouched and sends nothing.
     */
    fun preparePurchaseEvent(placeOrderData: PlaceOrderData): SunriseManager {

        val order = placeOrderData.order
        order?.let {
            // The value excludes shipping. For example, totalPrice 1200 and shipmentCost 50 give
            // 1150.0, with 50.0 sent separately as shipping cost.
            val discount = order.totalPrice - order.shipmentCost

            ecommercePurchaseEvent = AnalyticsEvent.Builder()
                    .setCurrency(Currency.getInstance(localeUA).currencyCode)
                    .setValue(discount.toDouble())
                    .setShippingCost(order.shipmentCost.toDouble())
                    .setPaymentType(order.paymentTypeId)
                    .setTransactionId(order.id.toString())
                    .build()

            // Each order line becomes a basket product with code, unit price and quantity. A null
            // product list is passed on as null.
            val orderItemsForCriteo = order.orderProductList?.map {
                BasketProduct(it.productCode, it.price, it.quantity)
            }

            TransactionConfirmationEvent(
                    order.id.toString(),
                    orderItemsForCriteo
            ).apply {
                setCurrency(currency)
            }.let { event ->
                criteoEventService?.send(event)
            }
        }
        return this
    }

    fun thankYouPageShowEvent(): SunriseManager {
        return this
    }

    fun influencerClicked(instagramData: InstagramPost): SunriseManager {
        AnalyticsEvent.Builder()
                .setName(instagramData.username ?: "")
                .build()
        return this
    }

    fun searchEvent(query: String): SunriseManager {
        return this
    }

    fun thankYouPageContinueShopping(): SunriseManager {
        return this
    }

    fun thankYouPageCheckMyOrders(): SunriseManager {
        return this
    }

    @JvmStatic
    fun homePageBannerClicked(bannerElement: BannerElement): SunriseManager {
        AnalyticsEvent.Builder()
                .setName(bannerElement.name ?: "")
                .setUrl(bannerElement.link_href)
                .build()
        return this
    }

    fun logCartSeen(cart: Cart) {
        // Maps each cart line to a Criteo basket product, using the same code, price and quantity
        // fields as the order mapping.
        val criteoEvents = cart.cartItemList.map {
            BasketProduct(it.productCode, it.price, it.quantity)
        }
        BasketViewEvent(criteoEvents)
    }

    fun logDeepLink(url: String?) {
    }

    /**
     * Forces the queued Ixlera batch out now instead of waiting for the batch size or the
     * timeout.
     */
    fun flush() {
        if (ixleraLogEnabled) {
            Tracker.flush()
        }
    }

    /**
     * Returns an empty string when Ixlera is off. That empty id then goes into every
     * AnalyticsUser.
     */
    fun getID(): String {
        return if (!ixleraLogEnabled) {
            ""
        } else Client.getUuid()
    }

    /**
     * The campaign id is chosen first by whether the current language text equals "UK" and then by
     * the last stored gender. NOT_SET and WOMEN share an id in both tables. The when is an
     * exhaustive expression, so adding a Gender value stops compilation until each table covers
     * it. For example, a non-UK language with KIDS yields the KIDS entry of the second table.
     */
    fun getRecommendationsCampaignId(): String {
        return if (languageManager.currentLanguage.getText() == "UK")
            when (GENDER_REPOSITORY.getLastGender()) {
                Gender.NOT_SET -> "wcuo5Tzn8tfQ"
                Gender.MEN -> "ecfesEMKAJXz"
                Gender.WOMEN -> "wcuo5Tzn8tfQ"
                Gender.KIDS -> "PqnQyxiRAQAM"
            }
        else
            when (GENDER_REPOSITORY.getLastGender()) {
                Gender.NOT_SET -> "zI0BOYyZJPP1"
                Gender.MEN -> "oYhflNiLLrGt"
                Gender.WOMEN -> "zI0BOYyZJPP1"
                Gender.KIDS -> "4myZULLSeGol"
            }
    }

    /**
     * Same lookup pattern as getRecommendationsCampaignId, with its own ids. Here too NOT_SET
     * falls back to the WOMEN id in both language branches.
     */
    fun getBestsellersCampaignId(): String {
        return if (languageManager.currentLanguage.getText() == "UK")
            when (GENDER_REPOSITORY.getLastGender()) {
                Gender.NOT_SET -> "t75ROBdg1sY1"
                Gender.MEN -> "4RJhjq7A0Z1j"
                Gender.WOMEN -> "t75ROBdg1sY1"
                Gender.KIDS -> "0Wp2lHMRHD71"
            }
        else
            when (GENDER_REPOSITORY.getLastGender()) {
                Gender.NOT_SET -> "AleZ6Khthgmz"
                Gender.MEN -> "2SyFmsTalKga"
                Gender.WOMEN -> "AleZ6Khthgmz"
                Gender.KIDS -> "n7OhudQv4MiP"
            }
    }
}
