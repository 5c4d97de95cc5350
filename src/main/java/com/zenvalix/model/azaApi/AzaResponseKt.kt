/*
 * Turns RxJava streams of ResponseModelBase into AzaResponse values and back. A parsed body
 * becomes a Success unless its status marks an error. A thrown exception becomes an Error through
 * readErrorsToResponseBaseModel, which records the exception as cause. mapNetworkErrors goes the
 * other way and rethrows timeout and network errors, so Rx error handlers receive them. onSuccess
 * and onError let callers chain handling for each branch.
 */
@file:JvmName("AzaResponseKt")

package com.zenvalix.model.azaApi

import android.accounts.NetworkErrorException

import autodispose2.SingleSubscribeProxy

import com.zenvalix.services.ErrorType
import com.google.gson.Gson

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

import timber.log.Timber

fun <R : ResponseModelBase> SingleSubscribeProxy<AzaResponse<R>>.subscribeAzaResponse(action: AzaResponse<R>.() -> Unit): Disposable {
    return subscribe { r ->
        r.action()
    }
}

fun <R : ResponseModelBase> Single<AzaResponse<R>>.subscribeAzaResponse(action: AzaResponse<R>.() -> Unit): Disposable {
    return subscribe { r ->
        r.action()
    }
}

fun <T : ResponseModelBase> AzaResponse<T>.onSuccess(action: AzaResponse.Success<T>.() -> Unit): AzaResponse<T> {
    if (this is AzaResponse.Success) {
        action()
    }
    return this
}

/**
 * Unlike mapAzaResponse, this leaves emitted items as they are and only turns an upstream
 * exception into an Error.
 */
fun <T : ResponseModelBase> Single<AzaResponse<T>>.mapErrors() =
    this.onErrorReturn {
        it.mapAzaResponseError<T>()
    }


/**
 * Keeps the same error payload and changes only the type parameter, which works because Error
 * holds an untyped ResponseModelBase.
 */
fun <T : ResponseModelBase> AzaResponse.Error<*>.mapToAnotherType() =
    AzaResponse.Error<T>(error)

fun <T : ResponseModelBase> AzaResponse<T>.onError(action: AzaResponse.Error<T>.() -> Unit): AzaResponse<T> {
    if (this is AzaResponse.Error) {
        action()
    }
    return this
}

/**
 * A body that parsed without trouble can still become an Error when its isStatusError flag is set.
 */
fun <T : ResponseModelBase> T.mapAzaResponse(): AzaResponse<T> =
    if (isStatusError) AzaResponse.Error(this) else AzaResponse.Success(this)

fun <T : ResponseModelBase> Single<T>.mapAzaResponse() =
    this.map { it.mapAzaResponse() }
        .onErrorReturn {
            it.mapAzaResponseError<T>()
        }


private fun <T : ResponseModelBase> Throwable.mapAzaResponseError(): AzaResponse<T> =
    AzaResponse.Error<T>(readErrorsToResponseBaseModel(this))

/**
 * Timeout and network errors are thrown after the try, so they fail the stream; other items pass
 * through unchanged.
 */
fun <T: AzaResponse<*>>Single<T>.mapNetworkErrors(): Single<T> = this.map {
    if(it.isError) {
        try {
            // With onlyNetwork true, toThrowable returns null for any errorType other than TIMEOUT
            // or NETWORK, so those Errors pass through unchanged.
            it.forceMapError().error.toThrowable(true)
        }catch (e: Exception) { e.printStackTrace(); null }?.also { throw(it) }
    }
        it
}

fun <T: AzaResponse<*>>Flowable<T>.mapNetworkErrors(): Flowable<T> = this.map {
    if(it.isError) {
        try {
            it.forceMapError().error.toThrowable(true)
        }catch (e: Exception) { e.printStackTrace(); null }?.also { readErrorsToResponseBaseModel(it);throw(it) }
    }
        it
}

/**
 * TIMEOUT maps to NetworkErrorException and NETWORK to UnknownHostException, the same types
 * readErrorsToResponseBaseModel maps from, so a round trip keeps the category.
 */
fun ResponseModelBase.toThrowable(onlyNetwork: Boolean = false): Throwable? = when (errorType) {
    ErrorType.TIMEOUT -> NetworkErrorException()
    ErrorType.NETWORK -> UnknownHostException()
    else -> if(onlyNetwork) null else cause
}

fun readErrorsToResponseBaseModel(e: Throwable) = when(e) {
    is SocketTimeoutException -> ResponseModelBase.fromErrorType(ErrorType.TIMEOUT)
    is NetworkErrorException -> ResponseModelBase.fromErrorType(ErrorType.TIMEOUT)
    is UnknownHostException -> ResponseModelBase.fromErrorType(ErrorType.NETWORK)
    is HttpException -> when {
        // A 404, for example, becomes NOT_FOUND with code 404 without reading the body; only HTTP
        // codes other than 404 and 401 try to parse the error body.
        e.code() == 404 -> ResponseModelBase.fromErrorType(ErrorType.NOT_FOUND, e.code())
        e.code() == 401 -> ResponseModelBase.fromErrorType(ErrorType.UNAUTHORIZED, e.code())
        else -> {
            val bodyToResponse = try {
                // A missing response or error body throws inside the try, and this falls back to
                // UNKNOWN, as does unparsable JSON.
                Gson().fromJson(e.response()?.errorBody()!!.string(), ResponseModelBase::class.java)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            bodyToResponse ?: ResponseModelBase.fromErrorType(ErrorType.UNKNOWN)
        }
    }
    else -> {
        Timber.e(e)
        ResponseModelBase.fromErrorType(ErrorType.UNKNOWN)
    }
}.also { it.cause = e }
