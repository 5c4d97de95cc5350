/*
 * Wraps suspend network calls in LiveData that first emits a loading state and then a success or
 * error ApiResponse. It also adds operators that pass on only values matching a predicate,
 * non-null values, or values of one type. The request builders run on the IO dispatcher inside
 * liveData, so the work starts once the LiveData has an active observer. Each filter operator
 * returns a MediatorLiveData that receives the values of its source.
 */
package com.zenvalix.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.zenvalix.model.ApiResponse
import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.ResponseModelBase
import com.zenvalix.repository.api.base.BaseResponse
import kotlinx.coroutines.Dispatchers

suspend fun <T : BaseResponse<I?>, I> runWithLiveData(
    currentData: I? = null,
    request: suspend LiveDataScope<ApiResponse<I>>.() -> T
): LiveData<ApiResponse<I>> {
    return liveData(Dispatchers.IO) {
        // The loading state carries currentData, so observers can keep showing earlier data while
        // the call runs.
        emit(ApiResponse.loading(currentData))
        try {
            emit(ApiResponse.fromBaseResponse(request()))
        } catch (e: Exception) {
            // Any exception becomes an error response that still carries currentData, and
            // e.message may be null.
            emit(ApiResponse.error(currentData, e.message, null))
        }
    }
}

fun <F : BaseResponse<A>, T : BaseResponse<I>, I, A> runWithLiveDataSequencial(
    currentData: I? = null,
    request: suspend LiveDataScope<ApiResponse<I>>.() -> F,
    second_request: suspend LiveDataScope<ApiResponse<I>>.() -> T
): LiveData<ApiResponse<I>> {
    return liveData(Dispatchers.IO) {
        emit(ApiResponse.loading(currentData))
        try {
            val response1 = request()
            // The second request runs only if the first one succeeded. Otherwise the first
            // response is converted, with currentData, into the result type.
            if (response1.isSuccess) {
                val response2 = second_request()
                emit(ApiResponse.fromBaseResponse(response2))
            } else
                emit(ApiResponse.fromBaseResponse(BaseResponse.fromBaseResponse(response1, currentData)))
        } catch (e: Exception) {
            emit(ApiResponse.error(currentData, e.message, null))
        }
    }
}

fun <T> LiveData<T>.filter(filter: (data: T) -> Boolean): LiveData<T> {
    val data = MediatorLiveData<T>()
    data.addSource(this) {
        if (filter.invoke(it)) {
            data.value = it
        }
    }
    return data
}

fun <T> LiveData<out T?>.filterNotNull(): LiveData<T> {
    val data = MediatorLiveData<T>()
    data.addSource(this) {
        it?.let {
            data.value = it
        }
    }
    // The source's current value is copied at once, so a non-null value can be read before any
    // observer attaches.
    value?.let {
        data.value = value
    }
    return data
}

fun <T : ResponseModelBase, R> LiveData<AzaResponse<T>>.mapAzaEveryResultType(mappOnSuccess: (data: AzaResponse.Success<T>) -> R, mappOnError: (data: AzaResponse.Error<T>) -> R): LiveData<R> {
    return map {
        // Each value goes to exactly one mapper, chosen by isSuccess.
        if (it.isSuccess) mappOnSuccess.invoke(it.forceMapSuccess()) else mappOnError.invoke(it.forceMapError())
    }
}

inline fun <reified R> LiveData<*>.filterType(): LiveData<R> {
    val data = MediatorLiveData<R>()
    data.addSource(this) {
        // Because R is reified, this check tests the real runtime type, and values of any other
        // type are dropped.
        if (it is R) {
            data.value = it
        }
    }
    value?.let {
        if (it is R)
            data.value = it
    }
    return data
}

/**
 * Keeps only error responses and exposes their error model.
 */
fun LiveData<*>.filterError(): LiveData<ResponseModelBase> = this.filterType<AzaResponse.Error<*>>().map({ it.error })
