/*
 * Holds two Long values that Gson reads for payment status checks; either may be null when
 * missing.
 */
package com.zenvalix.model.azaApi.config

import com.google.gson.annotations.SerializedName

data class Payu(
    @SerializedName("statusPaymentInterval")
    var statusPaymentInterval: Long?,
    @SerializedName("statusPaymentPoolingTime")
    var statusPaymentPoolingTime: Long?
)
