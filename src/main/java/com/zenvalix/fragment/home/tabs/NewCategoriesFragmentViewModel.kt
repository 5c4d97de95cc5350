/*
 * Holds the state of the category menu screen. Menu responses from the categories task's LiveData
 * are split into a menu list and an error stream, and the submenu shown follows the gender picked
 * in the repository. A fetch runs the task on an IO thread, passes errors through the handler
 * chain, and clears the loading flag on success. Subscriptions are collected and cleared when the
 * view model is cleared.
 */
package com.zenvalix.fragment.home.tabs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.ResponseModelBase
import com.zenvalix.model.azaApi.mapErrors
import com.zenvalix.model.azaApi.mapNetworkErrors
import com.zenvalix.model.azaApi.menu.MenuNode
import com.zenvalix.model.azaApi.menu.MenuResponse
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.model.gender.Gender
import com.zenvalix.model.gender.id
import com.zenvalix.repository.GenderRepository
import com.zenvalix.tasks.GetCategoriesMenuTask
import com.zenvalix.utils.RxErrorHandler
import com.zenvalix.utils.filterType
import com.zenvalix.utils.handleError
import com.zenvalix.utils.plusAssign
import com.zenvalix.utils.safeGet

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class NewCategoriesFragmentViewModel(
    private val rxErrorHandler: RxErrorHandler,
    private val genderRepository: GenderRepository,
    private val getCategoriesTask: GetCategoriesMenuTask,
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Starts as true so observers see loading before the first fetch finishes. Only a successful
     * fetch posts false, so after an error it stays true.
     */
    private val _loading = MutableLiveData(true)

    // Only successful responses reach the menu, only failed ones reach the error
    private val categories: LiveData<List<MenuNode>> = getCategoriesTask.liveData
            .filterType<AzaResponse.Success<MenuResponse>>()
            .map { it.response.data.menu }

    val error: LiveData<ResponseModelBase> = getCategoriesTask.liveData
            .filterType<AzaResponse.Error<MenuResponse>>()
            .map { it.error }

    val gender: LiveData<Gender> = genderRepository.genderPicked

    /**
     * Calling forceFeatchData while the value is already true posts true again, and this keeps
     * observers from being notified a second time.
     */
    val loadingState = _loading.distinctUntilChanged()

    /**
     * switchMap swaps to a new mapping of categories on each gender change. The gender's id from
     * besideNotSet() indexes the menu list, and if safeGet returns null the result is null.
     */
    val currentCategory = genderRepository.genderPicked
            .switchMap { gender ->
                categories
                    .map { list -> list.safeGet(gender.besideNotSet().id)?.submenu }
            }

    fun fetchDataIfNeeded() {
        // Adding the subscription here ties it to compositeDisposable, which onCleared clears.
        compositeDisposable += getCategoriesTask()
                .subscribeOn(Schedulers.io())
                .mapNetworkErrors()
                .handleError(rxErrorHandler)
                .mapErrors()
                .subscribeAzaResponse {
                    onSuccess {
                        // postValue is used because nothing switches back to the main thread after
                        // subscribeOn(Schedulers.io()).
                        _loading.postValue(false)
                    }
                }
    }

    fun forceFeatchData() {
        _loading.postValue(true)
        // The cache is invalidated before the fetch starts again.
        getCategoriesTask.invalidateCache()
        fetchDataIfNeeded()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }


    fun onGenderPicked(genderPicked: Gender) {
        genderRepository.setGender(genderPicked)
    }

}
