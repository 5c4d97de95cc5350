/*
 * Base ViewModel that keeps one loading state as LiveData, starting at Loading.None, and ties it
 * to RxJava Single requests. Each of the four helpers goes through updateLoading, so subclasses
 * can override that one method to catch every state change, including those made by the
 * mapLoadingState extension.
 */
package com.zenvalix.screens.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenvalix.fragment.wishlist.Loading
import com.zenvalix.fragment.wishlist.LoadingState
import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.ResponseModelBase

import io.reactivex.rxjava3.core.Single

open class BaseViewModel: ViewModel() {

    private val _loadingState = MutableLiveData<LoadingState>(LoadingState(Loading.None))
    val loadingState: LiveData<LoadingState> = _loadingState


    fun startLoading(initTitle: String? = null) {
        updateLoading(LoadingState(Loading.Loading, initTitle))
    }

    fun loadingSuccess() {
        updateLoading(LoadingState.Success())
    }

    fun loadingError() {
        updateLoading(LoadingState.Error())
    }

    fun hideLoading() {
        updateLoading(LoadingState.None())
    }

    /**
     * postValue can be called from any thread, but if several states are posted before the main
     * thread runs, observers only receive the last one.
     */
    protected open fun updateLoading(state: LoadingState) {
        _loadingState.postValue(state)
    }

    /**
     * With silent set, the Single is returned unchanged and no state is posted.
     */
    fun <T: ResponseModelBase> Single<AzaResponse<T>>.mapLoadingState(silent: Boolean = false, initTitle: String? = null): Single<AzaResponse<T>> {
        return if (silent) {
            this
        } else {
            doOnSubscribe {
                startLoading(initTitle)
            }
            .doOnError {
                loadingError()
            }
            .doOnDispose {
                hideLoading()
            }
            .doOnSuccess {
                // A response that is neither isSuccess nor isError leaves the state at Loading.
                if (it.isSuccess) loadingSuccess() else if (it.isError) loadingError()
            }
        }
    }
}
