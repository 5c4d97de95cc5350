/*
 * Holds the numeric transaction status decoded from a payment status response.
 */
package com.zenvalix.model.azaApi

import com.google.gson.annotations.SerializedName

data class PayUStatusData (
    @SerializedName("transactionStatus") val transactionStatus: Int
)
