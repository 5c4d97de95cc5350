/*
 * Loads the rewards segmentation and the app config by running two tasks whose results reach
 * observers through the tasks' own LiveData, which this view model re-exposes. Each run maps
 * network errors, passes them to the injected error handler and keeps the subscription in a
 * composite disposable.
 */
package com.zenvalix.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.config.ConfigResponse
import com.zenvalix.model.azaApi.mapErrors
import com.zenvalix.model.azaApi.mapNetworkErrors
import com.zenvalix.model.azaApi.segmentation.RewardsSegmentationResponse
import com.zenvalix.tasks.GetAppConfigTask
import com.zenvalix.tasks.GetSegmentationTask
import com.zenvalix.utils.RxErrorHandler
import com.zenvalix.utils.handleError
import com.zenvalix.utils.plusAssign

import io.reactivex.rxjava3.disposables.CompositeDisposable

class LoyalInfoViewModel(
    private val rxErrorHandler: RxErrorHandler,
    val getSegmentationTask: GetSegmentationTask,
    val appConfigTask: GetAppConfigTask
) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()
    val segmentation: LiveData<AzaResponse<RewardsSegmentationResponse>> = getSegmentationTask.liveData
    val loyalData: LiveData<AzaResponse.Success<ConfigResponse>> = appConfigTask.configLiveData


    /**
     * The subscriptions consume nothing; results arrive only through the task LiveData exposed
     * above.
     */
    fun fetchDataIfNeeded() {
        compositeDisposable += getSegmentationTask().mapNetworkErrors().handleError(
            rxErrorHandler
        ).mapErrors().subscribe()

        compositeDisposable += appConfigTask().mapNetworkErrors().handleError(
            rxErrorHandler
        ).mapErrors().subscribe()
    }

    fun invalidateCache() {
        getSegmentationTask.invalidateCache()
        appConfigTask.invalidateCache()
    }

    /**
     * Clears both caches first so the fetch that follows does not rely on previously cached
     * results.
     */
    fun forceFetch() {
        invalidateCache()
        fetchDataIfNeeded()
    }
}
