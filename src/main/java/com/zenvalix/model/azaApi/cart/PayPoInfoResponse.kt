/*
 * Response wrapper whose data field holds a PayPoInfo, or null when that key is absent.
 */
package com.zenvalix.model.azaApi.cart

import com.zenvalix.model.azaApi.ResponseModelBase
import com.google.gson.annotations.SerializedName

class PayPoInfoResponse(

    @SerializedName("data")
    val data: PayPoInfo? = null
) : ResponseModelBase()
