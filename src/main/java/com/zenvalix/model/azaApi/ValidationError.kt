/*
 * A server validation error naming a field; baseMessage wraps its message as an error-status
 * BaseResponseMessage, or is null without a message.
 */
package com.zenvalix.model.azaApi

import com.zenvalix.model.enums.NewResponseStatus
import com.google.gson.annotations.SerializedName

class ValidationError {
    @SerializedName("field")
    val field: String? = null

    @SerializedName("message")
    val message: String? = null

    val baseMessage: BaseResponseMessage?
        get() = message?.let { BaseResponseMessage(NewResponseStatus.ERROR.text, it, null) }
}
