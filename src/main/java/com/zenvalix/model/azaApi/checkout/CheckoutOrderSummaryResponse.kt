/*
 * Wraps the checkout summary under the "data" key, next to whatever ResponseModelBase declares.
 */
package com.zenvalix.model.azaApi.checkout

import com.zenvalix.model.azaApi.ResponseModelBase
import com.google.gson.annotations.SerializedName

data class CheckoutOrderSummaryResponse(
        @SerializedName("data")
        var data: CheckoutOrderSummary? = null
) : ResponseModelBase()
