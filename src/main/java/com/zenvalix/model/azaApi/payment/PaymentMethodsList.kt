/*
 * Holds payment methods from the JSON paymentTypes key, initially empty.
 */
package com.zenvalix.model.azaApi.payment

import com.google.gson.annotations.SerializedName

data class PaymentMethodsList(
    @SerializedName("paymentTypes")
    val paymentMethods: List<PaymentMethod> = ArrayList()
)
