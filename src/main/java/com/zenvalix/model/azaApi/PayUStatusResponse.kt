/*
 * Payment status response whose "data" object may be absent, leaving payUStatusData null.
 */
package com.zenvalix.model.azaApi

import com.google.gson.annotations.SerializedName

data class PayUStatusResponse (
    @SerializedName("data") val payUStatusData: PayUStatusData? = null
) : ResponseModelBase()
