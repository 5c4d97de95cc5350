/*
 * Models an API call's outcome as either Success, holding the typed response, or Error, holding an
 * untyped ResponseModelBase that describes the failure. Because Error does not store a T, its type
 * parameter only fixes what the call would have returned. The base class provides checks and an
 * analytics lookup that pick the right subclass, so callers can branch without casting.
 */
package com.zenvalix.model.azaApi

import com.zenvalix.model.analitics.AnalyticsItem
import com.zenvalix.services.ErrorType

sealed class AzaResponse<T : ResponseModelBase> {

    open val response: T?
        get() = (this as? Success)?.response

    val analyticsItem: AnalyticsItem?
        get() = when (this) {
            is Success -> response.analyticsItem
            is Error -> error.analyticsItem
            else -> null
        }

    val isSuccess: Boolean
        get() = this is Success

    val isError: Boolean
        get() = this is Error

    /**
     * Throws ClassCastException when called on an Error, so check isSuccess first.
     */
    fun forceMapSuccess() = this as Success<T>

    fun forceMapError() = this as Error<T>

    data class Success<T : ResponseModelBase>(private val _response: T) : AzaResponse<T>() {
        override val response: T
            get() = _response
    }

    data class Error<T : ResponseModelBase>(val error: ResponseModelBase) : AzaResponse<T>() {
        companion object {
            fun <T : ResponseModelBase> timeoutError() =
                Error<T>(ResponseModelBase.fromErrorType(ErrorType.TIMEOUT))
        }
    }
}
