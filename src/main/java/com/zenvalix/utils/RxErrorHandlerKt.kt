/*
 * Extension functions that let a chain call handleError(handler) instead of
 * handler.handle(stream); Java sees them as static methods of RxErrorHandlerKt.
 */
@file:JvmName("RxErrorHandlerKt")

package com.zenvalix.utils

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

fun <T : Any> Single<T>.handleError(errorHandler: RxErrorHandler): Single<T> = errorHandler.handle(this)

fun <T : Any> Flowable<T>.handleError(errorHandler: RxErrorHandler): Flowable<T> =
    errorHandler.handle(this)

fun Completable.handleError(errorHandler: RxErrorHandler): Completable =
    errorHandler.handle(this)
