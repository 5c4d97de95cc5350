/*
 * Completable observer base that runs every error through readErrors into onFailure.
 */
package com.zenvalix.services

import io.reactivex.rxjava3.observers.DisposableCompletableObserver

abstract class AzaApiCompletableCallback : DisposableCompletableObserver() {

    override fun onError(throwable: Throwable) {
        onFailure(readErrors(throwable))
    }

    protected abstract fun onFailure(error: AzaApiError)
}
