/*
 * Wraps one API result as payload, status, code, message and an optional throwable. The companion
 * factories build responses from data, from another response with new data, from an error code,
 * from an error body or from a caught throwable, carrying code, message and throwable across. A
 * response counts as a success only when no throwable is set and the status equals the success
 * string. The error checks then tell HTTP failures from code-based failures by the throwable's
 * type.
 */
package com.zenvalix.repository.api.base

import com.google.gson.annotations.SerializedName

import retrofit2.HttpException

open class BaseResponse<out T>(@SerializedName("data") val data: T?,
                               @SerializedName("status") val status: String?) {

  constructor() : this(null, null)

  constructor(data: T?) : this(data, null)

  constructor(status: String?) : this(null, status)

  companion object {

    val SUCCESS = "success"

    fun <T> fromData(data: T?): BaseResponse<T?> = BaseResponse(data)

    // Keeps the status, code, message and throwable of base and swaps in only the new data, so a
    // mapped payload keeps its error state.
    fun <T> fromBaseResponse(base: BaseResponse<*>, data: T?): BaseResponse<T?> =
        BaseResponse(data, base.status).also {
          it.code = base.code
          it.orgThrowable = base.orgThrowable
          it.message = base.message
        }

    // Setting a CodeApiError makes isSuccess false and isCodeApiError true; for example, 401
    // becomes code "401".
    fun <T> fromErrorCode(code: Int): BaseResponse<T?> =
        BaseResponse<T?>().also {
          it.code = code.toString()
          it.orgThrowable = CodeApiError(it.code)
        }

    fun <T> fromErrorCode(code: String): BaseResponse<T?> = BaseResponse<T?>().also {
      it.code = code
      it.orgThrowable = CodeApiError(it.code)
    }

    // Keeps the status and error fields of the body but drops its data.
    fun <T> fromErrorBody(body: BaseResponse<Any>): BaseResponse<T?> =
        BaseResponse<T?>(body.status).also {
          it.code = body.code
          it.orgThrowable = body.orgThrowable
          it.message = body.message
        }

    // Message falls back to an empty string; for an HttpException, code and message come from the
    // HTTP status instead, so a 404 gives code "404".
    fun <T> fromError(throwable: Throwable): BaseResponse<T?> = BaseResponse<T?>().also {
      it.orgThrowable = throwable
      it.message = throwable.message ?: ""

      if (throwable is HttpException) {
        it.code = throwable.code().toString()
        it.message = throwable.message()
      }
    }
  }

  @SerializedName("code")
  var code: String? = null

  @SerializedName("message")
  var message: String? = null

  var orgThrowable: Throwable? = null

  val isSuccess: Boolean
    get() = orgThrowable == null && status == SUCCESS

  val isHttpError: Boolean
    get() = orgThrowable is HttpException

  val isCodeApiError: Boolean
    get() = orgThrowable is CodeApiError
}
