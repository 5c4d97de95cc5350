/*
 * Base model for API responses, filled from JSON through Gson's SerializedName keys and extended
 * by concrete responses. The status shown to callers is worked out from the raw code field first
 * and the status field second. An unknown or missing value counts as success. setSuccessStatus,
 * setErrorStatus and fromErrorType only write the code field, and because code takes precedence,
 * that also sets the derived status.
 */
package com.zenvalix.model.azaApi

import com.zenvalix.model.analitics.AnalyticsItem
import com.zenvalix.model.enums.NewResponseStatus
import com.zenvalix.model.enums.ResponseCode
import com.zenvalix.model.enums.ResponseStatus
import com.zenvalix.model.requestDataModel.Token
import com.zenvalix.services.ErrorType
import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class ResponseModelBase : Serializable {

    @SerializedName("status")
    var status: String? = null
    @SerializedName("code")
    var code: String? = null
    @SerializedName("messages")
    var messages: List<BaseResponseMessage>? = null
    @SerializedName("token")
    var token: Token? = null
        private set
    @SerializedName("url")
    var url: String? = null
    @SerializedName("validation_string")
    var validationMessageList: List<String>? = null
        private set
    @SerializedName("validation_errors")
    var validationArray: List<ValidationError>? = null
        private set
    @SerializedName("analytics")
    var analyticsItem: AnalyticsItem? = null
        private set

    /**
     * Not mapped to a JSON key here; fromErrorType fills errorType for responses built locally.
     */
    var errorType: ErrorType? = null
    var cause: Throwable? = null

    /**
     * A parse failure prints its stack trace and gives null instead of throwing.
     */
    val responseCode: ResponseCode?
        get() {
            try {
                return ResponseCode.parse(code)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }

        }

    /**
     * A non-empty code that parses wins; otherwise status is parsed. Anything unmapped gives
     * SUCCESS, so code "" and status null reads as SUCCESS.
     */
    val responseStatus: ResponseStatus
        get() {

            val dStatus = code
            if (dStatus != null && dStatus.length > 0) {
                ResponseStatus.Companion.fromString(dStatus)?.also {
                    return it
                }
            }

            return status?.let { ResponseStatus.Companion.fromString(it) } ?: ResponseStatus.SUCCESS
        }

    /**
     * This flag and the two below use newResponseStatus, not responseStatus, so an unrecognised
     * value never counts as an error or a warning.
     */
    val isStatusSuccess: Boolean
        get() = newResponseStatus == NewResponseStatus.SUCCESS

    val isStatusError: Boolean
        get() {
            val errorStatusList = listOf(
                    NewResponseStatus.ERROR,
                    NewResponseStatus.ERROR_CART,
                    NewResponseStatus.ERR_EMPTY_CART,
                    NewResponseStatus.ERR_PLACE_ORDER,
                    NewResponseStatus.ERR_PRODUCT_NOT_FOUND,
                    NewResponseStatus.ERR_NOT_ALLOWED
            )
            return errorStatusList.contains(newResponseStatus)
        }

    val isStatusWarning: Boolean
        get() = newResponseStatus == NewResponseStatus.WARNING

    /**
     * Unlike responseStatus, a non-empty code that fails to parse does not fall back to status. It
     * goes straight to SUCCESS.
     */
    val newResponseStatus: NewResponseStatus
        get() {
            // An empty code falls back to the status field
            val dStatus = code?.takeIf { it.isNotEmpty() } ?: status
            return NewResponseStatus.fromString(dStatus) ?: NewResponseStatus.SUCCESS
        }

    /**
     * These setters overwrite code, so they override whatever the status field holds.
     */
    fun setSuccessStatus() {
        code = NewResponseStatus.SUCCESS.text
    }

    fun setErrorStatus() {
        code = NewResponseStatus.ERROR.text
    }

    companion object {

        /**
         * Code defaults to the ERROR text. A numeric code replaces it, so 404 becomes "404", and
         * that is an error only if fromString maps "404".
         */
        fun fromErrorType(type: ErrorType, code: Int? = null): ResponseModelBase {
            val result = ResponseModelBase()
            result.errorType = type
            result.code = NewResponseStatus.ERROR.text
            code?.let {
                result.code = code.toString()
            }
            return result
        }
    }
}
