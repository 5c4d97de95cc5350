/*
 * Throwable that carries a classified API failure. It holds the ErrorType, the server's
 * BaseResponseMessage, the HTTP code, the validation errors and the server response code.
 * readErrors builds it through the first two constructors, or the third for exceptions it does not
 * recognise.
 */
package com.zenvalix.services

import com.zenvalix.model.azaApi.BaseResponseMessage
import com.zenvalix.model.azaApi.ResponseModelBase
import com.zenvalix.model.azaApi.ValidationError
import com.zenvalix.model.enums.NewResponseStatus
import com.zenvalix.model.enums.ResponseCode
import com.google.gson.Gson

import retrofit2.HttpException

class AzaApiError : Throwable {

    override var message: String? = null
        private set

    val errorType: ErrorType
    val baseMessage: BaseResponseMessage?
    var code: Int? = null
    var validations: List<ValidationError>? = null
    var responseCode: ResponseCode? = null

    /**
     * The text of message1, or an empty string when it is null, is passed to the Throwable
     * constructor.
     */
    constructor(
            errorType1: ErrorType,
            message1: BaseResponseMessage?,
            code1: Int? = null,
            validations: List<ValidationError>? = null,
            responseCode: ResponseCode? = null): super(message1?.message ?: "") {
        errorType = errorType1
        baseMessage = message1
        code = code1
        this.validations = validations
        this.responseCode = responseCode
    }

    /**
     * Used for transport and status-only failures, where there is no message, code or validations.
     */
    constructor(errorType1: ErrorType) : this(errorType1, null)

    /**
     * Wraps an unexpected exception as the cause, with type UNKNOWN; code, validations and
     * responseCode stay null.
     */
    constructor(error: Throwable) : super(error) {
        errorType = ErrorType.UNKNOWN
        // Prefer the first message of the HTTP error body, otherwise fall back to the error's own text
        val body = if (error is HttpException) error.response()?.errorBody()?.string() else null
        baseMessage = if (body != null) {
            Gson().fromJson(body, ResponseModelBase::class.java).messages?.get(0)
        } else {
            BaseResponseMessage(NewResponseStatus.ERROR.text, error.localizedMessage ?: "", null)
        }
    }

}
