/*
 * Loads the app config and categories menu through two tasks on a new-thread scheduler. load zips
 * both requests and tracks progress in loadCounter, which isLoaded and the gate read. Cache events
 * trigger reloads whose subscriptions onCleared disposes, and the getters read each task's cached
 * response.
 */
package com.zenvalix.tasks

import androidx.lifecycle.LiveData
import com.zenvalix.events.model.BaseEvent
import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.config.ConfigData
import com.zenvalix.model.azaApi.config.ConfigResponse
import com.zenvalix.model.azaApi.config.SizeUnification
import com.zenvalix.model.azaApi.menu.MenuData
import com.zenvalix.model.azaApi.mapNetworkErrors
import com.zenvalix.tasks.gate.AwaitGateTask
import com.zenvalix.utils.isOneOf
import com.zenvalix.utils.plusAssign
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class AppDataCollection(
    private val getAppConfigTask: GetAppConfigTask,
    private val getCategoriesMenuTask: GetCategoriesMenuTask,
) {
    /**
     * Progress shared by load and isLoaded; set to 2 after each completed load.
     */
    private var loadCounter = 0f
    private val compositeDisposable = CompositeDisposable()
    /**
     * Each subscribeOn with this scheduler starts its work on a new thread.
     */
    val scheduler: Scheduler = Schedulers.newThread()

    private val correspondingEventsAll =
        getAppConfigTask.correspondingEventsTypes + getCategoriesMenuTask.correspondingEventsTypes

    fun onCorrespondingEventOccurred(event: BaseEvent) {
        // The config task is checked first, so an event type listed by both tasks only reaches it;
        // a reload runs only when that task's needForReload is true.
        if (event.isOneOf(correspondingEventsAll)) {
            if (getAppConfigTask.isCorrespondingType(event)) {
                if (getAppConfigTask.needForReload) {
                    val disposable = getAppConfigTask.invoke()
                        .subscribeOn(scheduler)
                        .subscribe()
                    compositeDisposable.plusAssign(disposable)
                }
            } else if (getCategoriesMenuTask.isCorrespondingType(event)) {
                if (getCategoriesMenuTask.needForReload) {
                    val disposable = getCategoriesMenuTask.invoke()
                        .subscribeOn(scheduler)
                        .subscribe()
                    compositeDisposable.plusAssign(disposable)
                }
            }
        }
    }

    /**
     * Calls loadData directly, so the result reaches configLiveData through the task's
     * doOnSuccess.
     */
    fun loadAppConfig() {
        getAppConfigTask.loadData()
            .subscribeOn(scheduler)
            .subscribe()
    }

    /**
     * Each zip operation mapped to 0.5 progress
     * (operations count doesnt matter)
     */
    fun load(): Flowable<Float> {
        // Both requests must succeed; zip then emits once. A first load emits 0.5 (0 + 0.5), and
        // completion sets the counter to 2. A repeat call emits 2.5 before the counter drops back
        // to 2. On error the counter stays unchanged.
        return Single.zip(
            getAppConfigTask.invoke().mapNetworkErrors(),
            getCategoriesMenuTask.invoke().mapNetworkErrors(),
        ) { _, _ -> 0.5f }
            .toFlowable()
            .subscribeOn(scheduler)
            .map { 0.5f }
            .doOnNext { loadCounter += it }
            .map { loadCounter }
            .doOnComplete { loadCounter = 2f }
    }

    fun onCleared() {
        compositeDisposable.clear()
    }

    fun getLoadedGate(): AwaitGateTask {
        return AwaitGateTask(compositeDisposable, condition = ::isLoaded)
    }

    fun isLoaded(): Boolean {
        // The first emission of 0.5 does not pass the threshold; only the 2 set on completion
        // does.
        return loadCounter > 1f
    }

    val configLiveData: LiveData<AzaResponse.Success<ConfigResponse>>
        get() = getAppConfigTask.configLiveData


    fun getAppConfig(): ConfigData? {
        return getAppConfigTask.getDataOrNull()?.response?.configData
    }

    fun getCategoriesMenu(): MenuData {
        // Throws NullPointerException if the menu has not been loaded or has no data, so call it
        // only once isLoaded is true.
        return getCategoriesMenuTask.getDataOrNull()?.response?.data!!
    }

    fun getUnificationIfEnabled(): SizeUnification? = getAppConfigTask.getDataOrNull()?.response?.configData?.let {
        // Null when no config is cached, or when the unification flag is false or null.
        if (it.config?.isUnificationEnabled == true)
            getAppConfigTask.getDataOrNull()?.response?.configData!!.sizeUnification
        else
            null
    }

    fun getReturnCompleteUrl(): String {
        // Throws NullPointerException when the chain yields no configData.
        return getAppConfigTask.getDataOrNull()?.forceMapSuccess()?.response?.configData!!.orderCompleteUrl
    }
}
