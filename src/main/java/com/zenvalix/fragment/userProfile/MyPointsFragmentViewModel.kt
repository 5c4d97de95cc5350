/*
 * Shows the user's points to a screen by splitting one points task's LiveData into a success
 * stream and an error stream with two MediatorLiveData, beside a mode flag the UI toggles. Loading
 * first fetches the app config, then a freshly invalidated points request. The subscription sits
 * in a CompositeDisposable that onCleared empties. Rewards program values are read on each access.
 */
package com.zenvalix.fragment.userProfile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.zenvalix.model.azaApi.AllMyPoints
import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.MyPointsData
import com.zenvalix.model.azaApi.MyPointsResponse
import com.zenvalix.model.azaApi.mapErrors
import com.zenvalix.model.azaApi.mapNetworkErrors
import com.zenvalix.model.azaApi.config.RewardsProgram
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.screens.base.BaseViewModel
import com.zenvalix.tasks.GetAppConfigTask
import com.zenvalix.tasks.user.GetMyPointsTask
import com.zenvalix.utils.RxErrorHandler
import com.zenvalix.utils.handleError
import com.zenvalix.utils.plusAssign

import io.reactivex.rxjava3.disposables.CompositeDisposable

class MyPointsFragmentViewModel(
    private val rxErrorHandler: RxErrorHandler,
    private val userRepository: UserRepository,
    private val getMyPointsTask: GetMyPointsTask,
    private val getAppConfigTask: GetAppConfigTask,
) : BaseViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Starts at true, so isActivePointsMode reads true until setMode is first called.
     */
    private val activePointsMode: MutableLiveData<Boolean> = MutableLiveData(true)

    val allPointsData: LiveData<MyPointsData>
    val isActivePointsMode: LiveData<Boolean>
    val error: LiveData<AzaResponse.Error<AllMyPoints>?>
    /**
     * Recomputed on each read from the config task's cached data; it is null whenever any link in
     * the chain is missing, such as before the config has loaded.
     */
    val rewardsProgram: RewardsProgram?
        get() = getAppConfigTask.getDataOrNull()?.response?.configData?.config?.rewardsProgram
    val isRewardsProgramMember: Boolean
        get() = userRepository.isRewardsProgramMember

    init {
        val data = getMyPointsTask.liveData
        // Only Success values pass, so an Error leaves the last success in place and the screen
        // keeps its old points after a failed refresh.
        val mediatorData = MediatorLiveData<AzaResponse.Success<MyPointsResponse>>()
        mediatorData.addSource(data) {
            if (it is AzaResponse.Success<*>) {
                mediatorData.value = it as AzaResponse.Success<MyPointsResponse>
            }
        }
        // Copies the task's current value in at once, so the mediator already holds a success
        // before any observer activates the source.
        data.value?.let {
            (it as? AzaResponse.Success<MyPointsResponse>)?.let {
                mediatorData.value = it
            }
        }
        // Unwraps each success to response.data for the screen.
        allPointsData = Transformations.map(mediatorData) { it.response.data }
        isActivePointsMode = activePointsMode
        // Same LiveData as data above; this second mediator keeps only the Error outcome.
        val dataError = getMyPointsTask.liveData
        val mediatorDataError = MediatorLiveData<AzaResponse.Error<AllMyPoints>>()
        mediatorDataError.addSource(dataError) {
            if (it is AzaResponse.Error<*>) {
                mediatorDataError.value = it as AzaResponse.Error<AllMyPoints>
            }
        }
        dataError.value?.let {
            (it as? AzaResponse.Error<AllMyPoints>)?.let {
                mediatorDataError.value = it
            }
        }
        // A later success does not clear this value, so the last error stays visible.
        error = mediatorDataError
    }

    fun loadDataIfNeeded() {
        // The points request starts only after the config call succeeds, and its cache is
        // invalidated inside flatMap, so every call fetches points again.
        val handled = getAppConfigTask()
                .flatMap {
                    getMyPointsTask.invalidateCache()
                    return@flatMap getMyPointsTask()
                }
                .mapLoadingState()
                .mapNetworkErrors()
                .handleError(rxErrorHandler)
                .mapErrors()
                .subscribe()
        // Held so onCleared can cancel a load still in flight.
        compositeDisposable += handled
    }

    fun forceLoadData() {
        getMyPointsTask.invalidateCache()
        loadDataIfNeeded()
    }

    fun setMode(isActiveMode: Boolean) {
        // postValue may be called from any thread, but the value lands later on the main thread,
        // so a read right after may still see the old mode.
        activePointsMode.postValue(isActiveMode)
    }

    override fun onCleared() {
        // clear disposes the running chain but leaves the container usable.
        compositeDisposable.clear()
        super.onCleared()
    }
}
