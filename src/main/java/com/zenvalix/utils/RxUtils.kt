/*
 * Rx extensions for Aza API responses. They turn status errors into exceptions, show network
 * failures and retry, split responses into success and error streams, and add a few stream
 * helpers. Both handleNetworkingErrors variants follow one pattern. doOnError stores the UUID
 * returned by NetworkHelper.onResponseFailure, and retryWhen waits for an ErrorMessage event
 * carrying that UUID before resubscribing to the source. When no UUID was stored, the error passes
 * downstream.
 */
package com.zenvalix.utils

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.zenvalix.events.registerForSingleEvent
import com.zenvalix.events.model.NetworkingEvents
import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.ResponseModelBase
import com.zenvalix.model.azaApi.mapNetworkErrors
import com.zenvalix.model.azaApi.toThrowable
import com.zenvalix.services.AzaApiError
import com.zenvalix.services.ErrorType
import com.zenvalix.services.readErrors
import com.zenvalix.util.helpers.NetworkHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID

/**
 * A response flagged isStatusError becomes an API AzaApiError whose message is the first server
 * message, or null when messages is null, so the mapper only sees non-error responses.
 */
fun <T: ResponseModelBase, R : Any> Single<T>.safeMap(mapper: (T)-> R) : Single<R>{
    return this
        .map {
            if (it.isStatusError) {
                throw AzaApiError(ErrorType.API, it.messages?.first())
            }

            mapper(it) ?: throw AzaApiError(ErrorType.API, it.messages?.first())
        }
}

fun <T : Any> Flowable<T>.handleNetworkingErrors(
    view: View,
    lifecycleOwner: LifecycleOwner,
    backToScheduler: Scheduler? = null,
    isFromCart: Boolean = false
): Flowable<T> {
    // Captured by both the doOnError and retryWhen lambdas. doOnError runs before retryWhen
    // receives the same error, so the check below reads the UUID just stored.
    var errorUUID: UUID? = null

    return this
        .subscribeOn(AndroidSchedulers.mainThread())
        .doOnError { errorUUID = NetworkHelper.onResponseFailure(view, readErrors(it), isFromCart) }
        .subscribeOn(backToScheduler ?: Schedulers.io())
        .retryWhen {
            // Each upstream error maps to a one-shot wait. Once a matching ErrorMessage event
            // arrives, the emitted true makes retryWhen resubscribe. Without a UUID,
            // Flowable.error ends the stream with the original error.
            it.flatMap {
                if (errorUUID != null) {
                    // registerForSingleEvent is tied to the lifecycle owner and must be registered
                    // on the main thread, so the wait is subscribed there before hopping back.
                    Single.create<Boolean> { singleEmitter ->
                        lifecycleOwner.registerForSingleEvent<NetworkingEvents.ErrorMessage>({ event -> event.uuid == errorUUID }) {
                            singleEmitter.onSuccess(true)
                        }
                    }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .toFlowable()
                        .subscribeOn(backToScheduler ?: Schedulers.io())
                } else Flowable.error(it)
            }
        }
}

fun <T : Any> Single<T>.handleNetworkingErrors(
    view: View,
    lifecycleOwner: LifecycleOwner,
    backToScheduler: Scheduler? = null,
    isFromCart: Boolean = false,
    additionalCustomAction: (Throwable) -> Unit = {}
  ): Single<T> {
    // Same shared-state role as in the Flowable variant. One variable serves every subscription
    // and retry of the returned Single.
    var errorUUID: UUID? = null

    return this
        .subscribeOn(AndroidSchedulers.mainThread())
        .doOnError {
            // The custom action sees the raw throwable before the failure is reported, so it runs
            // once per failed attempt.
            additionalCustomAction(it)
            errorUUID = NetworkHelper.onResponseFailure(view, readErrors(it), isFromCart)
        }
        .subscribeOn(backToScheduler ?: Schedulers.io())
        .retryWhen {
            it.flatMap {
                if (errorUUID != null) {
                    Single.create<Boolean> { singleEmitter ->
                        lifecycleOwner.registerForSingleEvent<NetworkingEvents.ErrorMessage>({ event -> event.uuid == errorUUID }) {
                            singleEmitter.onSuccess(true)
                        }
                    }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .toFlowable()
                        .subscribeOn(backToScheduler ?: Schedulers.io())
                } else Flowable.error(it)
            }
        }
}

fun <T : Any> Single<T>.newHandleNetworkingErrors(rxErrorHandler: RxErrorHandler): Single<T> {
    return this.handleError(rxErrorHandler)
}

fun <T : Any> Flowable<T>.newHandleNetworkingErrors(rxErrorHandler: RxErrorHandler): Flowable<T> {
    return this.handleError(rxErrorHandler)
}

/**
 * Each null result becomes an empty Flowable and is dropped. For example, with map returning null
 * for 2, the source 1, 2, 3 emits only the mapped values of 1 and 3.
 */
fun <T : Any, R : Any> Flowable<T>.mapNotNull(map: (T) -> R?): Flowable<R> {
    return flatMap { map(it)?.let { res -> Flowable.just(res) } ?: Flowable.empty<R>() }
}
// Success realted Methods
fun<T: ResponseModelBase> Flowable<AzaResponse<T>>.filterSuccess(): Flowable<AzaResponse.Success<T>> = filter { it.response != null && it.isSuccess }.map { it.forceMapSuccess() }
// Error realted Methods
/**
 * map a flowable that contains [AzaResponse]<T> to [AzaResponse.Error].
 */
fun<T: ResponseModelBase> Flowable<AzaResponse<T>>.filterError(): Flowable<AzaResponse.Error<T>> = filter { it.isError }.map { it.forceMapError() }.mapNetworkErrors()

/**
 * On error, this emits the last item received before the error, or passes the error on when there was none.
 */
fun<T: ResponseModelBase> Flowable<AzaResponse<T>>.mapNetworkErrorToLastSuccess(): Flowable<AzaResponse<T>> = Flowable.defer {
    // defer gives every subscriber its own lastItem, so two subscribers never replay each other's
    // last response.
    var lastItem: AzaResponse<T>? = null
    this@mapNetworkErrorToLastSuccess
        .doOnNext { lastItem = it }
        .onErrorResumeNext { e -> lastItem?.let { Flowable.just(it) } ?: Flowable.error<AzaResponse<T>>(e) }
}

fun <T: ResponseModelBase> Single<AzaResponse<T>>.successOrError(): Single<AzaResponse.Success<T>> {
    return this.map {
        if (!it.isSuccess)
            // A non-success response throws its converted error, which turns the Single into
            // onError.
            throw it.forceMapError().error.toThrowable()!!
        else it.forceMapSuccess()
    }
}

/**
 * function runs only after the source succeeds. Its result and any error it raises are discarded,
 * and the source value is emitted either way.
 */
fun <T : Any> Single<T>.callAndIgnoreResponse(function: () -> Single<*>): Single<T> {
    return this.flatMap { origin ->
        function()
            .map { origin }
            .onErrorReturn { origin }
    }
}

/**
 * Lets callers write disposables += disposable.
 */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
