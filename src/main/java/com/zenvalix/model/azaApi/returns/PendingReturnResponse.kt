/*
 * Response whose data key holds the PendingReturn from which the whole pending-return tree
 * descends.
 */
package com.zenvalix.model.azaApi.returns

import com.zenvalix.model.azaApi.ResponseModelBase
import com.google.gson.annotations.SerializedName

data class PendingReturnResponse(@SerializedName("data") val data: PendingReturn) :
    ResponseModelBase()
