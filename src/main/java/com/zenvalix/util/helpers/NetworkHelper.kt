/*
 * Checks connectivity and turns API errors into one of three outcomes: a logout event, a
 * no-internet message or the server's own messages. When the device is offline,
 * isInternetConnected shows a throttled message and passes its UUID to a callback. onResponseError
 * and onResponseFailure branch on the error type and return the UUID of any message shown, or
 * null. The throttle timestamp lives in this singleton and is shared by every caller.
 */
package com.zenvalix.util.helpers

import android.content.Context
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.View
import com.zenvalix.events.EventBus
import com.zenvalix.events.model.ActionRequests
import com.zenvalix.model.azaApi.ResponseModelBase
import com.zenvalix.model.enums.NewResponseStatus
import com.zenvalix.services.AzaApiError
import com.zenvalix.services.ErrorType
import com.zenvalix.utils.ErrorMessageBuilder
import com.zenvalix.utils.MessageHandler
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.util.UUID

object NetworkHelper {

    /**
     * Elapsed-realtime millis of the last no-internet message shown by isInternetConnected; it
     * starts at 0.
     */
    private var mLastClickTime: Long = 0
    private const val snackbarShortDelay = 2000

    /**
     * JvmOverloads gives Java callers overloads for the defaulted parameters; getUUID runs only
     * when a message was shown and returned a UUID.
     */
    @JvmOverloads
    fun isInternetConnected(
        context: Context?,
        view: View? = null,
        commingFromCartFragment: Boolean = false,
        getUUID: ((UUID) -> Unit) = {}
    ): Boolean {
        if (context == null) return false
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo

        if (activeNetwork?.isConnected == true) return true

        // Throttle the "no internet" message so it is not shown repeatedly
        if (SystemClock.elapsedRealtime() - mLastClickTime > snackbarShortDelay) {
            // Example: after a message at 10000 ms, a call at 11500 shows nothing, while a call at
            // 12001 shows the message again and resets the timestamp.
            mLastClickTime = SystemClock.elapsedRealtime()
            ErrorMessageBuilder.showNoInternetMessage(view, commingFromCartFragment)?.let { getUUID.invoke(it) }
        }

        return false
    }

    fun onResponseError(
        view: View?,
        error: ResponseModelBase?,
        commingFromCartFragment: Boolean = false
    ) : UUID? {
        var uuid: UUID? = null
        error?.let {
            // ERR_NOT_ALLOWED returns before any event, logging or message.
            if (it.newResponseStatus == NewResponseStatus.ERR_NOT_ALLOWED){
                return null
            }else if (it.errorType === ErrorType.UNAUTHORIZED) {
                EventBus.post(ActionRequests.Logout)
            } else if (it.errorType === ErrorType.NETWORK || it.errorType === ErrorType.TIMEOUT || it.errorType === ErrorType.NOT_FOUND) {
                // This path records the cause to Crashlytics even when view is null;
                // onResponseFailure does no such logging.
                it.cause?.let { cause -> Firebase.crashlytics.recordException(cause) }
                view?.let {
                    uuid = MessageHandler.showNoInternetMessage(
                        it,
                        commingFromCartFragment
                    )
                }
            } else {
                // Shows the response's message list and returns the first UUID, or null when view
                // is null or nothing was shown.
                uuid = view?.let { v ->
                     ErrorMessageBuilder.withBaseResponseList(it.messages).show(v).firstOrNull()
                }
            }
        }
        return uuid;
    }

    /**
     * Uses the same branching as onResponseError, but has no ERR_NOT_ALLOWED check, and its
     * fallback shows the single baseMessage.
     */
    fun onResponseFailure(
        view: View?,
        error: AzaApiError?,
        commingFromCartFragment: Boolean = false
    ) : UUID? {
        var uuid: UUID? = null
        error?.let {
            if (it.errorType === ErrorType.UNAUTHORIZED) {
                EventBus.post(ActionRequests.Logout)
            } else if (it.errorType === ErrorType.NETWORK || it.errorType === ErrorType.TIMEOUT || it.errorType === ErrorType.NOT_FOUND) {
                view?.let { _view ->
                    uuid = MessageHandler.showNoInternetMessage(
                        _view,
                        commingFromCartFragment
                    )
                }
            } else {
                uuid = view?.let { v ->
                    ErrorMessageBuilder.withBaseResponse(error.baseMessage).show(v).firstOrNull()
                }
            }
        }
        return uuid;
    }
}
