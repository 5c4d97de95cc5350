/*
 * Wraps a request's status, optional payload, message and error code. The companion factories
 * build one instance for each status, and fromBaseResponse turns a server BaseResponse into the
 * same shape. It chooses SUCCESS or ERROR from that response's isSuccess flag and copies its data,
 * message and code across.
 */
package com.zenvalix.model

import com.zenvalix.repository.api.base.BaseResponse

data class ApiResponse<out T>(
        val status: RequestStatus, val data: T?, val message: String?,
        val code: String? = null
) {

    companion object {

        /**
         * Message and code are both left null on success.
         */
        fun <T> success(data: T?): ApiResponse<T> {
            return ApiResponse(RequestStatus.SUCCESS, data, null)
        }

        /**
         * Unlike success, error requires a data argument, though it may be null.
         */
        fun <T> error(data: T?, message: String?, code: String?): ApiResponse<T> {
            return ApiResponse(RequestStatus.ERROR, data, message, code)
        }

        fun <T> loading(data: T? = null): ApiResponse<T> {
            return ApiResponse(RequestStatus.LOADING, data, null)
        }

        /**
         * Example: a BaseResponse whose isSuccess is false and whose code is "E1" becomes ERROR
         * carrying code "E1" and that response's data and message.
         */
        fun <T> fromBaseResponse(baseResponse: BaseResponse<T?>): ApiResponse<T> {
            return ApiResponse(
                if (baseResponse.isSuccess) RequestStatus.SUCCESS else RequestStatus.ERROR,
                baseResponse.data, baseResponse.message, baseResponse.code)
        }
    }

}
