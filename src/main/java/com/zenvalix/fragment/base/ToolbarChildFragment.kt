/*
 * Base for screens hosted under the app's toolbar. It adds the API connection, null-safe casts of
 * the host activity and the onActive/onInactive/refreshView hooks the host calls. It also maps
 * LoadingState values onto BaseFragment's load toast and turns an error response into a snackbar
 * whose button runs a retry.
 */
package com.zenvalix.fragment.base

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.zenvalix.R
import com.zenvalix.activity.CheckoutActivity
import com.zenvalix.activity.base.ToolbaredActivity
import com.zenvalix.events.model.NetworkingEvents
import com.zenvalix.events.registerForSingleEvent
import com.zenvalix.fragment.wishlist.Loading
import com.zenvalix.fragment.wishlist.LoadingState
import com.zenvalix.interfaces.MasterActivity
import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.toolbar.ToolbarItemType
import com.zenvalix.services.aza.AzaApiConnection
import com.zenvalix.util.helpers.KeyboardHelper
import com.zenvalix.util.helpers.NetworkHelper
import com.zenvalix.utils.newHandleNetworkingErrors

import io.reactivex.rxjava3.core.Single

import org.koin.android.ext.android.inject

abstract class ToolbarChildFragment : BaseFragment() {

    /**
     * Subclasses override this to tell the host which kind of toolbar item the screen is; it
     * defaults to OTHER.
     */
    open val _type: ToolbarItemType = ToolbarItemType.OTHER

    val apiDataSource: AzaApiConnection by inject()

    /**
     * The cast runs on every read, so this is null before attach, after detach, or when the host
     * is some other activity.
     */
    val masterActivity: MasterActivity?
        get() = activity as? MasterActivity

    val checkoutActivity: CheckoutActivity?
        get() = activity as? CheckoutActivity

    fun getToolbaredActivity(): ToolbaredActivity? = activity as? ToolbaredActivity

    /**
     * Called by the host when this fragment becomes the top of its stack, or the host resumes.
     */
    open fun onActive() {}

    open fun onInactive() {}

    open fun refreshView() {}

    /**
     * Network errors of this Single go to the fragment's defaultRxErrorHandler.
     */
    fun <T : Any> Single<T>.handleNetworking(): Single<T> = newHandleNetworkingErrors(defaultRxErrorHandler)

    fun hideKeyboard() {
        activity?.let { KeyboardHelper.hideKeyboard(it) }
    }

    /**
     * The view takes focus first, because the input method shows only for the focused view.
     */
    fun showKeyboard(view: View) {
        view.requestFocus()
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Loading hides any toast still on screen before making a new one, so only one shows at a
     * time; the title falls back to the loading string. Success, Error and None act on the
     * existing toast and do nothing when none was made yet.
     */
    fun mapLoadingState(state: LoadingState) {
        when (state.newState) {
            Loading.Loading -> {
                loadToast?.hide()
                initLoadToast().setText(state.title ?: getString(R.string.loading)).show()
            }
            Loading.Success -> loadToast?.success()
            Loading.Error -> loadToast?.error()
            Loading.None -> loadToast?.hide()
        }
    }

    /**
     * The JvmName is needed because on the JVM this extension and the member above would both be
     * mapLoadingState(LoadingState).
     */
    @JvmName("mapThisLoadingState")
    fun LoadingState.mapLoadingState() = mapLoadingState(this)

    /**
     * Shows the error's message, or the no-connection one; its button runs [retry].
     */
    fun AzaResponse<*>.onAnyErrorShowSnack(retry: () -> Unit) {
        // Success responses are ignored. onResponseError returns the uuid of the shown message, or
        // null, in which case no retry is wired. retry runs once, only for an ErrorMessage event
        // carrying that uuid.
        if (this is AzaResponse.Error) NetworkHelper.onResponseError(view, error)?.let { uuid ->
            registerForSingleEvent<NetworkingEvents.ErrorMessage>({ it.uuid == uuid }) { retry() }
        }
    }
}
