/*
 * Maps any failure from an API call to an AzaApiError with an ErrorType. Transport exceptions map
 * straight to TIMEOUT or NETWORK. For HTTP errors, 404 and 401 have fixed types, and any other
 * status code is classified by parsing the error body as JSON. Exceptions it does not recognise
 * are logged and wrapped with type UNKNOWN.
 */
@file:JvmName("AzaApiCallbackKt")

package com.zenvalix.services

import android.accounts.NetworkErrorException

import com.zenvalix.model.azaApi.ResponseModelBase
import com.google.gson.Gson

import io.reactivex.rxjava3.exceptions.CompositeException

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.adapter.rxjava3.HttpException

import timber.log.Timber

fun readErrors(throwable: Throwable): AzaApiError {
    val error: AzaApiError

    when(throwable) {
        is CompositeException -> {
            // Every inner exception is mapped, but only the result for the first one is kept.
            error = throwable.exceptions
                    .map { readErrors(it) }
                    .first()
        }
        is AzaApiError -> {
            error = throwable
        }
        is SocketTimeoutException -> {
            error = AzaApiError(ErrorType.TIMEOUT)
        }
        is NetworkErrorException -> {
            error = AzaApiError(ErrorType.TIMEOUT)
        }
        is UnknownHostException -> {
            error = AzaApiError(ErrorType.NETWORK)
        }
        is HttpException -> {
            // For example, a 500 whose body parses and has a validationArray becomes API with code
            // 500, while a 500 without one becomes UNKNOWN.
            error = when {
                throwable.code() == 404 -> {
                    AzaApiError(ErrorType.NOT_FOUND)
                }
                throwable.code() == 401 -> {
                    AzaApiError(ErrorType.UNAUTHORIZED)
                }
                else -> {
                    // A missing body or JSON that does not parse is logged and gives null, which
                    // falls through to a plain UNKNOWN error.
                    val temp: ResponseModelBase? = try {
                        val body = throwable.response()?.errorBody()!!.string()
                        (Gson()).fromJson(body, ResponseModelBase::class.java)
                    } catch (e: Exception) {
                        Timber.e(e)
                        null
                    }

                    if (temp != null) {
                        // The first server message, the validation list and the server
                        // responseCode are copied so callers can show them.
                        AzaApiError(errorType1 = if (temp.validationArray != null) ErrorType.API else ErrorType.UNKNOWN,
                            message1 = temp.messages?.firstOrNull(),
                            code1 = throwable.code(),
                            validations = temp.validationArray,
                            responseCode = temp.responseCode)
                    } else {
                        AzaApiError(ErrorType.UNKNOWN)
                    }
                }
            }
        }
        else -> {
            Timber.e(throwable)
            error = AzaApiError(error = throwable)
        }
    }

    return error
}
