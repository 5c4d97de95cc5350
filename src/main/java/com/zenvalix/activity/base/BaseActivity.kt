/*
 * Base activity that ties Rx subscriptions, event-bus handlers and connection-error routing to the
 * Android lifecycle. Koin injects its dependencies lazily on first use. Each onResume posts a
 * resume event, registers bus handlers for language, maintenance, navigation and product-not-found
 * events, makes the activity the application's connection error handler and runs a config version
 * check. onPause undoes the per-resume state: it posts a pause event, clears the handler, updates
 * cookies and dismisses loading.
 */
package com.zenvalix.activity.base

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity

import autodispose2.AutoDispose
import autodispose2.CompletableSubscribeProxy
import autodispose2.FlowableSubscribeProxy
import autodispose2.SingleSubscribeProxy
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.zenvalix.Application
import com.zenvalix.R
import com.zenvalix.activity.MaintenanceBreakActivity
import com.zenvalix.activity.NoConnectionActivity
import com.zenvalix.events.EventBus
import com.zenvalix.events.EventTaskInvalidationMapper
import com.zenvalix.events.model.ActionRequests
import com.zenvalix.events.model.AppEvents
import com.zenvalix.events.model.NavigationEvents
import com.zenvalix.events.model.SimpleEvents
import com.zenvalix.events.registerForBus
import com.zenvalix.interfaces.ConnectionErrorHandler
import com.zenvalix.interfaces.LoadingHandler
import com.zenvalix.manager.AppConfigManager
import com.zenvalix.navigation.NavigationManager
import com.zenvalix.repository.CartRepository
import com.zenvalix.repository.WishlistRepository
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.services.aza.AzaApiConnection
import com.zenvalix.tasks.AppDataCollection
import com.zenvalix.util.Constant
import com.zenvalix.util.LanguageHelper
import com.zenvalix.util.helpers.ActivityHelper
import com.zenvalix.utils.DefaultRxErrorHandler
import com.zenvalix.utils.ErrorMessageBuilder
import com.zenvalix.utils.LifecycleOwnerProvider
import com.zenvalix.utils.newHandleNetworkingErrors

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

import org.koin.android.ext.android.inject

import timber.log.Timber

abstract class BaseActivity : AppCompatActivity(), LoadingHandler, ConnectionErrorHandler {
    private val eventTaskInvalidationMapper: EventTaskInvalidationMapper by inject()
    protected val appDataCollection: AppDataCollection by inject()
    protected val navigationManager: NavigationManager by inject()
    val wishlistRepository: WishlistRepository by inject()
    val cartRepository: CartRepository by inject()
    protected val userRepository: UserRepository by inject()
    protected val apiDataSource: AzaApiConnection by inject()
    private val languageHelper: LanguageHelper by inject()
    /**
     * The activity and its content view are passed as lambdas, so they are looked up when the
     * handler calls them rather than while this field is initialised, before the window is set up.
     */
    protected val defaultRxErrorHandler = DefaultRxErrorHandler(
    {
        this
    }, {
        window.decorView.findViewById<View>(android.R.id.content)
    }, false)

    /**
     * Emissions arrive on the main thread. AutoDispose ends the subscription at the lifecycle
     * event matching the state at subscribe time; for example, subscribing in onResume disposes in
     * onPause.
     */
    open fun <T : Any> Single<T>.bindToLifeCycle(): SingleSubscribeProxy<T> =
        observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(this@BaseActivity)))

    open fun Completable.bindToLifeCycle(): CompletableSubscribeProxy =
        observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this@BaseActivity)))

    /**
     * Unlike the Single and Completable variants, this one builds its scope from the Lifecycle
     * object rather than the activity, with the same disposal rules.
     */
    open fun <T : Any> Flowable<T>.bindToLifeCycle(): FlowableSubscribeProxy<T> =
        observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(lifecycle)))

    /**
     * Errors from this Flowable are routed through the shared defaultRxErrorHandler via
     * newHandleNetworkingErrors.
     */
    open fun <T : Any> Flowable<T>.handleNetworking(
        backToScheduler: Scheduler? = null,
        isFromCart: Boolean = false
    ): Flowable<T> =
        newHandleNetworkingErrors(defaultRxErrorHandler)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        LifecycleOwnerProvider { this }
    }

    /**
     * Looks up the string through languageHelper with this activity as context, instead of calling
     * getString directly.
     */
    fun getStringOv(@StringRes id: Int): String = languageHelper.getString(this, id)

    fun isLoading(): Boolean = false

    override fun onResume() {
        super.onResume()

        // The resume event is posted before any of this activity's bus handlers are registered
        // below.
        EventBus.post(AppEvents.Activity.OnResume)

        registerForBus(SimpleEvents.LanguageUpdate::class.java) {
            // Recreating the activity runs its lifecycle again, so views and strings are rebuilt
            // after a language change.
            recreate()
        }

        registerForBus(AppEvents.MaintenanceBreak::class.java) {
            startActivity(Intent(this, MaintenanceBreakActivity::class.java))
        }

        // This is set on every resume and cleared in onPause, so only the activity in the
        // foreground receives connection error callbacks.
        Application.instance.connectionErrorHandler = this

        registerForBus(ActionRequests::class.java) {
            it == ActionRequests.Logout
        }

        // Only LinkOpen, Navigate and BackPressed trigger an action; any other NavigationEvents
        // subtype falls into the empty else branch.
        registerForBus(NavigationEvents::class.java) {
            when (it) {
                is NavigationEvents.LinkOpen -> navigationManager.handleUnknownUrl(
                    this,
                    it.url,
                    it.title
                )
                is NavigationEvents.Navigate -> navigationManager.handleDeeplink(this, it.intent)
                is NavigationEvents.BackPressed -> onBackPressed()
                else -> {}
            }
        }

        registerForBus(SimpleEvents.ProductNotFoundError::class.java) {
            ErrorMessageBuilder.withStringRes(R.string.product_not_found).show(window.decorView.findViewById(android.R.id.content))
        }
        // Passing true means the new-version check runs on every resume.
        loadConfig(true)
    }

    override fun onPause() {
        EventBus.post(AppEvents.Activity.OnPause)

        Application.instance.connectionErrorHandler = null

        apiDataSource.updateCookiesInfo()

        // Any loading state is dismissed before the activity leaves the foreground.
        dismissLoading()
        super.onPause()
    }

    override fun onDestroy() {
        appDataCollection.onCleared()
        super.onDestroy()
    }

    /**
     * The positive button always reads "update" and opens the store page. The caller supplies the
     * negative button's text and listener, and the cancel flags are applied to the created dialog
     * before it is shown.
     */
    protected fun showActualizationDialog(
        @StringRes messageResourceId: Int,
        @StringRes negativeButtonTextResourceId: Int,
        cancelable: Boolean,
        canceledOnTouchOutside: Boolean,
        cancelListener: DialogInterface.OnClickListener
    ) {
        AlertDialog.Builder(this)
            .setMessage(messageResourceId)
            .setPositiveButton(
                R.string.update
            ) { _, _ ->
                ActivityHelper.goToGooglePlayAppSite(this)
            }
            .setNegativeButton(negativeButtonTextResourceId, cancelListener)
            .create().apply {
                setCancelable(cancelable)
                setCanceledOnTouchOutside(canceledOnTouchOutside)
            }.show()
    }

    /**
     * JvmOverloads adds a no-argument overload for Java callers, which passes false and so skips
     * the version check.
     */
    @JvmOverloads
    fun loadConfig(withDialog: Boolean = false) {
        // The block is handed to the gate from getLoadedGate, and the config is read inside it. A
        // null app config is passed on to checkNewAppVersion as null.
        appDataCollection.getLoadedGate().invoke {
            val config = appDataCollection.getAppConfig()?.config
            if (withDialog) {
                if (AppConfigManager.instance.checkNewAppVersion(config, this)) {
                    ActivityHelper.startActualizationScreen(this)
                }
            }
        }
    }

    override fun showLoading() {
        Timber.d("Loading -> added")
    }

    fun showLoadingForce() {
        Timber.d("Loading -> added")
    }

    override fun dismissLoading() {
        // Wrapped in runOnUiThread so it can be called from background threads as well as from
        // onPause.
        runOnUiThread { Timber.d("Loading -> removed") }
    }

    override fun onConnectionErrorShow() {
        Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_LONG).show()
        // The no-connection screen is started for a result, so a subclass can handle its return in
        // onActivityResult by matching NO_CONNECTION_REQUEST_CODE.
        startActivityForResult(
            Intent(this, NoConnectionActivity::class.java),
            Constant.NO_CONNECTION_REQUEST_CODE
        )
    }

    override fun onConnectionErrorHide() {}
}
