/*
 * Wraps a Facebook AppEventsLogger in a singleton that init must set up before any event is sent;
 * until then every call does nothing, because each one goes through the null-safe logger. Each
 * logging method sends one standard Facebook event, some with a value and parameters built by
 * AnalyticsEvent.buildForFacebook. If the SDK call throws, the method prints the stack trace and
 * forwards the exception to AnalyticsManager's Firebase analytics under the FACEBOOK event name.
 * Product views are handed to Application.addToQueue instead of being logged inline.
 */
package com.zenvalix.manager.analytics

import android.content.Context
import com.zenvalix.Application
import com.zenvalix.model.analitics.AnalyticsEvent
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger

object FacebookAnalManager {

    /**
     * Stays null until init runs, so every call before init is silently skipped.
     */
    var logger: AppEventsLogger? = null

    fun init(context: Context) {
        // Calling init again replaces the logger.
        logger = AppEventsLogger.newLogger(context)
    }

    fun logRegistration() {
        try {
            logger?.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION)
        } catch (e: Exception) {
            e.printStackTrace()
            // There is no caller event here, so a fresh AnalyticsEvent carries the exception; if
            // firebaseAnalytics is null, the error is only printed.
            AnalyticsManager.firebaseAnalytics?.logEvent(FACEBOOK, AnalyticsEvent().addLog(e).buildForLog())
        }
    }

    fun logPurchasedEvent(event: AnalyticsEvent) {

    }

    fun logAddToWishlist(event: AnalyticsEvent) {
        try {
            // The value to sum is fixed at 1.0, whatever the event holds.
            logger?.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, 1.0, event.buildForFacebook())
        } catch (e: Exception) {
            e.printStackTrace()
            // Reuses the caller's event, with the exception added through addLog.
            AnalyticsManager.firebaseAnalytics?.logEvent(FACEBOOK, event.addLog(e).buildForLog())
        }
    }

    fun logAddToCart(event: AnalyticsEvent) {
        try {
            // A null price is sent as 0.0.
            logger?.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, event.price?.toDouble() ?: 0.0, event.buildForFacebook())
        } catch (e: Exception) {
            e.printStackTrace()
            AnalyticsManager.firebaseAnalytics?.logEvent(FACEBOOK, event.addLog(e).buildForLog())
        }
    }

    fun logStartCheckout() {
        try {
            logger?.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT)
        } catch (e: Exception) {
            e.printStackTrace()
            AnalyticsManager.firebaseAnalytics?.logEvent(FACEBOOK, AnalyticsEvent().addLog(e).buildForLog())
        }
    }

    fun logProductViewed(event: AnalyticsEvent) {
        // The try/catch sits inside the queued block, so failures are caught when the block runs,
        // not when it is queued.
        Application.addToQueue {
            try {
                logger?.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, 1.0, event.buildForFacebook())
            } catch (e: Exception) {
                e.printStackTrace()
                AnalyticsManager.firebaseAnalytics?.logEvent(FACEBOOK, event.addLog(e).buildForLog())
            }
        }
    }

    fun flush() {
        try {
            // Sends events the logger has buffered; errors take the same Firebase path.
            logger?.flush()
        } catch (e: Exception) {
            e.printStackTrace()
            AnalyticsManager.firebaseAnalytics?.logEvent(FACEBOOK, AnalyticsEvent().addLog(e).buildForLog())
        }
    }
}
