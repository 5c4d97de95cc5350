/*
 * Builds analytics events for the tracking SDK, either as typed SDK events or as CustomEvent
 * instances carrying a TrackerParams bag. Every factory except appFirstVisitEvent passes a lambda
 * to addParams, which runs it on a new TrackerParams.Builder and builds the result, so no builder
 * state is shared between events. Factories that take a Context call addSimpleParameters to attach
 * user, screen, OS, app-version and device fields. The user-only overloads instead attach email
 * and uuid through addUser, and all of them except activityTimerEvent also stamp the current time
 * through addTime.
 */
package com.zenvalix.manager.analytics

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import com.zenvalix.model.analitics.AnalyticsItem
import com.zenvalix.model.azaApi.productList.Product
import com.ixlera.sdk.event.TrackerParams
import com.ixlera.sdk.event.model.CustomEvent
import com.ixlera.sdk.event.model.ai.RecommendationClickEvent
import com.ixlera.sdk.event.model.ai.RecommendationSeenEvent
import com.ixlera.sdk.event.model.interaction.HitTimerEvent
import com.ixlera.sdk.event.model.interaction.SearchedEvent
import com.ixlera.sdk.event.model.interaction.SharedEvent
import com.ixlera.sdk.event.model.session.LoggedInEvent
import com.ixlera.sdk.event.model.session.LoggedOutEvent
import com.ixlera.sdk.event.model.session.RegisteredEvent

/**
 * Event names used as eventName for the typed SDK events and the banner event. LoginLabel and
 * LogoutLabel are each shared by two overloads, and every other label is used by a single factory.
 */
const val SharedLabel = "SharedEvent"
const val SearchLabel = "SearchEvent"
const val LoginLabel = "LoggedInEvent"
const val RegistrationLabel = "registration"
const val BannerClickedLabel = "BannerClickedEvent"
const val LogoutLabel = "LoggedOutEvent"
const val HitTimerLabel = "HitTimerEvent"
const val FirebaseMessagingTokenLabel = "FirebaseMessagingTokenEvent"
const val RecommendationClickLabel = "RecommendationClickEvent"
const val RecommendationSeenLabel = "RecommendationSeenEvent"

/**
 * Dotted keys for CustomEvent. Each factory passes the same key as both the first and the second
 * constructor argument.
 */
const val AppFirstVisit = "app.firstVisit"
const val WelcomePopupPush = "welcomepopup.push"
const val WelcomePopupPushAllow = "welcomepopup.pushAllow"
const val CouponAdd = "coupon.add"
const val PromotionClick = "promotion.click"
const val UnavailableproductSignup = "unavailableproduct.signup"
const val SearchQuery = "search.query"
const val ProductView = "product.view"
const val ScreenView = "screen.view"

/**
 * This is the only factory that passes no params, so the event carries no user, time or device
 * fields.
 */
fun appFirstVisitEvent(): CustomEvent = CustomEvent(AppFirstVisit, AppFirstVisit)
/**
 * Kotlin picks between this overload and the user-only loginEvent and logoutEvent overloads by
 * argument count. These three-argument forms add device fields but no timestamp.
 */
fun registrationEvent(context: Context?, user: AnalyticsUser?, screenName: String) =
    RegisteredEvent(
        eventName = RegistrationLabel,
        addParams {
            // Adds the user, screen and device fields to this builder.
            addSimpleParameters(user, screenName, context)
        }
    )

fun loginEvent(context: Context?, user: AnalyticsUser?, screenName: String) =
    LoggedInEvent(
        eventName = LoginLabel,
        addParams {
            // Adds the user, screen and device fields to this builder.
            addSimpleParameters(user, screenName, context)
        }
    )

fun logoutEvent(context: Context?, user: AnalyticsUser?, screenName: String) =
    LoggedOutEvent(
        eventName = LogoutLabel,
        addParams {
            addSimpleParameters(user, screenName, context)
        }
    )

fun welcomePopupPushEvent(context: Context?, user: AnalyticsUser?, screenName: String): CustomEvent =
    CustomEvent(WelcomePopupPush, WelcomePopupPush, addParams {
        // Adds the user, screen and device fields to this builder.
        addSimpleParameters(user, screenName, context)
    })

fun welcomePopupPushAllowEvent(context: Context?, user: AnalyticsUser?, screenName: String): CustomEvent =
    CustomEvent(WelcomePopupPushAllow, WelcomePopupPushAllow, addParams {
        addSimpleParameters(user, screenName, context)
    })

fun couponAddEvent(context: Context?, user: AnalyticsUser?, screenName: String, nameCoupon: String): CustomEvent =
    CustomEvent(CouponAdd, CouponAdd, addParams {
        // The event-specific keys here are literal strings rather than Params constants. They are
        // added before the shared fields.
        add("coupon", nameCoupon)
        addSimpleParameters(user, screenName, context)
    })

fun promotionClickEvent(context: Context?, user: AnalyticsUser?, screenName: String, name: String, position: Int): CustomEvent =
    CustomEvent(PromotionClick, PromotionClick, addParams {
        add("name", name)
        add("position", position)
        addSimpleParameters(user, screenName, context)
    })

fun unavailableProductSignupEvent(context: Context?, user: AnalyticsUser?, screenName: String, size: String, sku: String): CustomEvent =
    CustomEvent(UnavailableproductSignup, UnavailableproductSignup, addParams {
        add("size", size)
        add("sku", sku)
        addSimpleParameters(user, screenName, context)
    })

fun searchQueryEvent(context: Context?, user: AnalyticsUser?, screenName: String, keyword: String, sku: List<String>, page: Int): CustomEvent =
    CustomEvent(SearchQuery, SearchQuery, addParams {
        add("keyword", keyword)
        // The whole SKU list is passed as a single value, and page sits next to it to identify
        // which result page the list belongs to.
        add("sku", sku)
        add("page", page)
        addSimpleParameters(user, screenName, context)
    })

fun productViewEvent(context: Context?, user: AnalyticsUser?, screenName: String, analyticsItem: AnalyticsItem): CustomEvent =
    CustomEvent(ProductView, ProductView, addParams {
        add("sku", analyticsItem.item_id)
        // The category sent is whatever getLastCategory returns for this item, not the full
        // category path that screenViewEvent sends.
        add("category", analyticsItem.getLastCategory())
        add("price", analyticsItem.price)
        add("original_price", analyticsItem.original_price)
        add("is_promotion_price", analyticsItem.is_promotion_price)
        addSimpleParameters(user, screenName, context)
    })

fun screenViewEvent(context: Context?, user: AnalyticsUser?, screenName: String, analyticsItem: AnalyticsItem?): CustomEvent =
    CustomEvent(ScreenView, ScreenView, addParams {
        // Screen name is also added explicitly under the "screen_name" key.
        add("screen_name", screenName)
        // Category is added only when an item is given. A non-null item whose analyticsFilters or
        // categoryPath is null still adds the key, but with an empty string.
        analyticsItem?.let {
            add("category", analyticsItem.analyticsFilters?.categoryPath ?: "")
        }
        addSimpleParameters(user, screenName, context)
    })

/**
 * This lighter overload stamps the time and adds the user, but adds no screen, OS or device
 * fields.
 */
fun loginEvent(user: AnalyticsUser?) =
    LoggedInEvent(
        eventName = LoginLabel,
        addParams {
            addTime(this)
            addUser(this, user)
        })

fun logoutEvent(user: AnalyticsUser?) =
    LoggedOutEvent(
        eventName = LogoutLabel,
        addParams {
            addTime(this)
            addUser(this, user)
        })

/**
 * No addTime call is made here, so the only timestamps on this event are the caller's timeOn and
 * timeOut values.
 */
fun activityTimerEvent(user: AnalyticsUser?, timeOn: Long, timeOut: Long) =
    HitTimerEvent(
        eventName = HitTimerLabel,
        addParams {
            add(Params.timeOn, timeOn)
            add(Params.timeOut, timeOut)
            addUser(this, user)
        }
    )

fun searchEvent(user: AnalyticsUser?, searchPhrase: String) =
    SearchedEvent(
        eventName = SearchLabel,
        addParams {
            addTime(this)
            addUser(this, user)
            add(Params.search_phrase, searchPhrase)
        }
    )


fun shareEvent(analyticsUser: AnalyticsUser?, sharedPoint: String) =
    SharedEvent(
        eventName = SharedLabel,
        addParams {
            addTime(this)
            addUser(this, analyticsUser)
            add(Params.sharedPoint, sharedPoint)
        }
    )

/**
 * This only builds the event and does not send it. It reuses the SharedEvent type, so the
 * FirebaseMessagingTokenLabel eventName is the only thing that separates it from shareEvent.
 */
fun sendFirebaseMessagingToken(token: String, analyticsUser: AnalyticsUser?) =
    SharedEvent(
        eventName = FirebaseMessagingTokenLabel,
        addParams {
            addTime(this)
            addUser(this, analyticsUser)
            add(Params.firebaseMessagingToken, token)
        }
    )

/**
 * If productCode or name is null, toString() yields the text "null", so productId and productName
 * are never null. campaignId and campaignHash are passed by position after the named arguments, so
 * they must stay in the constructor's parameter order.
 */
fun recommendationOnClickEvent(user: AnalyticsUser?, analyticsEvent: Product, campaignId: String, campaignHash: String) =
    RecommendationClickEvent(
        eventName = RecommendationClickLabel,
        productId=analyticsEvent.productCode.toString(),
        productName = analyticsEvent.name.toString(),
        campaignId,
        campaignHash,
        addParams {
            addTime(this)
            addUser(this, user)
        }
    )

fun recommendationOnSeenEvent(user: AnalyticsUser?, product: Product, campaignId: String, campaignHash: String) =
    RecommendationSeenEvent(
        eventName = RecommendationSeenLabel,
        productId=product.productCode.toString(),
        productName = product.name.toString(),
        campaignId,
        campaignHash,
        addParams {
            addTime(this)
            addUser(this, user)
        }
    )

/**
 * The label is passed as both CustomEvent arguments, in the same way as the dotted-key events
 * above.
 */
fun bannerOnClickedEvent(user: AnalyticsUser?, bannerName: String) =
    CustomEvent(
        BannerClickedLabel,
        BannerClickedLabel,
        addParams {
            addTime(this)
            addUser(this, user)
            add(Params.bannerName, bannerName)
        }
    )

/**
 * The value returned by apply is ignored by every caller, because each one relies on the builder
 * being mutated.
 */
private fun addUser(builder: TrackerParams.Builder, user: AnalyticsUser?) = builder.apply {
    // Email is added even when user or email is null, so the key is always passed to add.
    add(Params.email, user?.email)
    // Unlike email, uuid is skipped entirely when it is null.
    user?.uuid?.let {
        add(Params.uuid, user?.uuid)
    }
}

private fun addTime(builder: TrackerParams.Builder) {
        // This is the wall-clock time at the moment the event is built, not when the SDK sends it.
        builder.add(Params.time, System.currentTimeMillis())
}

// Builds tracker params by applying the given block to a fresh builder
private fun addParams(action: TrackerParams.Builder.() -> Unit):TrackerParams {
    // A new builder on each call keeps one event's params from leaking into another.
    val builder = TrackerParams.Builder()
    builder.action()
    return builder.build()
}

/**
 * Adds the user, screen and device fields to the builder it is called on.
 */
fun TrackerParams.Builder.addSimpleParameters(user: AnalyticsUser?, screenName: String, context: Context?) {
    // When user is null, userId and logged are passed as null rather than being omitted.
    add(Params.userId, user?.userId)
    add(Params.screenName, screenName)
    add(Params.logged, user?.isLogged)
    add(Params.os, "Android")
    // Build.VERSION.RELEASE is the user-visible version string, while SDK_INT is the integer API
    // level.
    add(Params.osVersion, Build.VERSION.RELEASE)
    add(Params.currentSDKVersion, Build.VERSION.SDK_INT)
    add(Params.appVersion, getAppVersion(context))
    // No Params.source: the SDK stamps "source" (MOBILE_APP) on every event itself and
    // throws when the key is already there.
    add(Params.deviceModel, Build.MODEL)
    // The manufacturer and model come straight from Build with no formatting.
    add(Params.deviceManufacturer, Build.MANUFACTURER)
    add(Params.deviceResolution, getDeviceResolution(context))
}

fun getAppVersion(context: Context?): String {
    return try {
        // A null context short-circuits to a null packageInfo, which the elvis operator turns into
        // "Unknown".
        val packageInfo = context?.packageManager?.getPackageInfo(context.packageName, 0)
        // A null versionName also falls back to "Unknown".
        packageInfo?.versionName ?: "Unknown"
    } catch (e: Exception) {
        "Unknown"
    }
}

fun getDeviceResolution(context: Context?): String {
    val displayMetrics = DisplayMetrics()
    // A null context or missing window service yields "Unknown", as getAppVersion does.
    val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return "Unknown"
    // getMetrics fills the DisplayMetrics object created above in place.
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    val width = displayMetrics.widthPixels
    val height = displayMetrics.heightPixels
    // The result has the form widthxheight. For example, widthPixels 1080 and heightPixels 2400
    // give "1080x2400".
    return "${width}x$height"
}
