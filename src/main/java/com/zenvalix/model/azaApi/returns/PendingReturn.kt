/*
 * Wraps the pending order return found under the orderReturn JSON key.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

data class PendingReturn(
    @SerializedName("orderReturn") val orderReturn: PendingOrderReturn
)
