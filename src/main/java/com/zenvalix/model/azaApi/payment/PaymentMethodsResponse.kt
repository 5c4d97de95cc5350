package com.zenvalix.model.azaApi.payment

import com.zenvalix.model.azaApi.BaseResponseMessage
import com.zenvalix.model.azaApi.ResponseModelBase
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentMethodsResponse(

    @SerializedName("data")
    val paymentMethods: PaymentMethodsList? = null
) : ResponseModelBase(), Serializable{
    /**
     * Captures messages once at construction, substituting an empty list for null; later changes
     * to messages are not reflected.
     */
    var messagesList: List<BaseResponseMessage>? = messages ?: ArrayList()
}
