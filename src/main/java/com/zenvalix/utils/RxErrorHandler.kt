/*
 * Wraps Rx streams so each failure is reported through showErrorAction. When that call returns a
 * UUID, the stream waits on onRetry and then resubscribes to the source. Subclasses decide how
 * errors are shown and when a retry fires, and the three handle overloads apply the same logic to
 * Single, Flowable and Completable.
 */
package com.zenvalix.utils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.UUID

abstract class RxErrorHandler(
    private val runOnErrorActionScheduler: Scheduler = AndroidSchedulers.mainThread(),
    private val backToScheduler: Scheduler = Schedulers.io()
) {
    /**
     * Called with the running failure count; a null result makes that failure end the stream with
     * the original error.
     */
    abstract fun showErrorAction(throwable: Throwable, counter: Int): UUID?

    abstract fun onRetry(errorUUID: UUID, counter: Int): Single<Boolean>

    /**
     * retryCounter and errorUUID are created once per handle call, so they carry across retries
     * and are shared by every subscriber of the returned stream: the first failure passes 1, the
     * second passes 2.
     */
    fun <T : Any> handle(stream: Single<T>): Single<T> {
        var retryCounter: Int = 0
        var errorUUID: UUID? = null
        // doOnError sits upstream of retryWhen, so errorUUID is already updated when flatMap reads
        // it. Any value from onRetry, true or false, resubscribes, while an error from onRetry
        // ends the stream with that error.
        return stream.subscribeOn(runOnErrorActionScheduler).doOnError { error ->
                retryCounter++
                errorUUID = showErrorAction(error, retryCounter)
        }.subscribeOn(backToScheduler).retryWhen { errorsStream ->
            return@retryWhen errorsStream.flatMap { error ->
                errorUUID?.let { safeErrorId ->
                    onRetry(safeErrorId, retryCounter).toFlowable().subscribeOn(backToScheduler)
                } ?: Flowable.error(error)
            }
        }
    }

    fun <T : Any> handle(stream: Flowable<T>): Flowable<T> {
        var retryCounter: Int = 0
        var errorUUID: UUID? = null
        return stream.subscribeOn(runOnErrorActionScheduler).doOnError { error ->
            retryCounter++
            errorUUID = showErrorAction(error, retryCounter)
        }.subscribeOn(backToScheduler).retryWhen { errorsStream ->
            return@retryWhen errorsStream.flatMap { error ->
                errorUUID?.let { safeErrorId ->
                    onRetry(safeErrorId, retryCounter).toObservable()
                        .toFlowable(BackpressureStrategy.BUFFER).subscribeOn(backToScheduler)
                } ?: Flowable.error(error)
            }
        }
    }

    fun handle(stream: Completable): Completable {
        var retryCounter: Int = 0
        var errorUUID: UUID? = null
        return stream.subscribeOn(runOnErrorActionScheduler).doOnError { error ->
            retryCounter++
            errorUUID = showErrorAction(error, retryCounter)
        }.subscribeOn(backToScheduler).retryWhen { errorsStream ->
            return@retryWhen errorsStream.flatMap { error ->
                errorUUID?.let { safeErrorId ->
                    onRetry(safeErrorId, retryCounter).toFlowable().subscribeOn(backToScheduler)
                } ?: Flowable.error(error)
            }
        }
    }
}
