/*
 * Unwraps return details from the data key of a reply.
 */
package com.zenvalix.model.azaApi.returns

import com.zenvalix.model.azaApi.ResponseModelBase
import com.google.gson.annotations.SerializedName

/**
 * Fields declared in ResponseModelBase are read from the same JSON object.
 */
class ReturnDetailsResponse(@field:SerializedName("data") var data: ReturnDetails) : ResponseModelBase()
