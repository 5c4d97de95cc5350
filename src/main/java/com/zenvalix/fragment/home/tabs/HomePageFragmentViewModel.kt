/*
 * Holds the home screen's state as LiveData for a fragment to observe, derived from the gender,
 * home page and user repositories, the config task and three fetch tasks. fetchData starts the
 * home page request and the hot deal, recommendation and bestseller tasks together. Only the home
 * page request drives loading and error. Every subscription goes into compositeDisposable, which
 * onCleared clears. forceFetchData invalidates the repository cache first, so cached pages are not
 * reused.
 */
package com.zenvalix.fragment.home.tabs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.ResponseModelBase
import com.zenvalix.model.azaApi.mapErrors
import com.zenvalix.model.azaApi.mapNetworkErrors
import com.zenvalix.model.azaApi.productList.Product
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.repository.GenderRepository
import com.zenvalix.repository.HomePageRepository
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.tasks.GetAppConfigTask
import com.zenvalix.tasks.GetHotDealTask
import com.zenvalix.tasks.recommendation.GetBestsellersTask
import com.zenvalix.tasks.recommendation.GetRecommendationTask
import com.zenvalix.utils.RxErrorHandler
import com.zenvalix.utils.handleError
import com.zenvalix.utils.plusAssign

import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class HomePageFragmentViewModel(
    private val errorHandler: RxErrorHandler,
    genderRepository: GenderRepository,
    private val recommendationTask: GetRecommendationTask,
    private val bestSellerRecommendationTask: GetBestsellersTask,
    appConfigTask: GetAppConfigTask,
    private val homePageRepository: HomePageRepository,
    private val hotDealTask: GetHotDealTask,
    userRepository: UserRepository,
) : ViewModel() {

    /**
     * Collects the subscriptions that fetchData starts, so onCleared can dispose of them in one
     * call.
     */
    private val compositeDisposable = CompositeDisposable()
    private val _loading = MutableLiveData(false)
    /**
     * Null after a successful home page response, otherwise the error carried by
     * AzaResponse.Error.
     */
    private val _error = MutableLiveData<ResponseModelBase?>()

    val loading: LiveData<Boolean> = _loading
    val error: LiveData<ResponseModelBase?> = _error
    val gender = genderRepository.genderPicked
    val homePage = homePageRepository.apiResponse.map { it.getData() }
    /**
     * Yields null both when no hot deal came back and when its isActive is false, so observers
     * treat an inactive deal like a missing one.
     */
    val hotDeal = hotDealTask.liveData.map { it.response?.data?.hotDeal?.takeIf { deal -> deal.isActive } }
    /**
     * Each element the task emits is wrapped into a Product before observers see it.
     */
    val recommendations = recommendationTask.liveData.map { it.map { p -> Product(p) } }
    val bestsellers = bestSellerRecommendationTask.liveData.map { it.map { p -> Product(p) } }
    /**
     * An empty first name maps to null, so an empty name and a missing profile look the same to
     * observers.
     */
    val userName = userRepository.userForRequestsMap.map { it?.userProfile?.firstName?.takeIf { n -> n.isNotEmpty() } }
    val config = appConfigTask.configLiveData.map { it.response.configData }

    fun fetchData() {
        // postValue lets this run off the main thread; the value reaches observers later on the
        // main thread.
        _loading.postValue(true)
        compositeDisposable += homePageRepository.feachData()
            .mapNetworkErrors()
            .handleError(errorHandler)
            .mapErrors()
            .subscribeAzaResponse {
                _loading.postValue(false)
                // For a non-error response the cast gives null, which clears an error left by an
                // earlier attempt.
                _error.postValue((this as? AzaResponse.Error)?.error)
            }
        // subscribe() with no callbacks only starts the task and ignores what it emits here;
        // hotDeal, recommendations and bestsellers are mapped from each task's liveData instead.
        compositeDisposable += hotDealTask().subscribe()
        compositeDisposable += recommendationTask().subscribe()
        compositeDisposable += bestSellerRecommendationTask().subscribe()
    }

    /**
     * A failed page stays cached in its task, so the pages are invalidated before fetching again.
     */
    fun forceFetchData() {
        homePageRepository.invalidateCache()
        fetchData()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
