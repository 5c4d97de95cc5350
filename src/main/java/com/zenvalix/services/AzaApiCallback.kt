/*
 * Single observer base that turns any error into an AzaApiError through readErrors before handing
 * it to onFailure.
 */
package com.zenvalix.services

import com.zenvalix.Application

import io.reactivex.rxjava3.observers.DisposableSingleObserver

abstract class AzaApiCallback<T> : DisposableSingleObserver<T>() {
    override fun onSuccess(data: T) {
        // A successful response hides the app-wide connection error before the result reaches the
        // subclass.
        Application.instance.connectionErrorHide()
        onResult(data)
    }

    override fun onError(throwable: Throwable) {
        onFailure(readErrors(throwable))
    }

    protected abstract fun onResult(data: T)
    protected abstract fun onFailure(error: AzaApiError)
}
