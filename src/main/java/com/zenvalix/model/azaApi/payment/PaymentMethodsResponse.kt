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
     * Reads messages on each access, as Gson fills them after construction, substituting an empty
     * list for null.
     */
    val messagesList: List<BaseResponseMessage>? get() = messages ?: ArrayList()
}
