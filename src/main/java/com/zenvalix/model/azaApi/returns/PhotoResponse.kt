/*
 * Response whose data key maps to PhotoReturns, built on the shared response base class.
 */
package com.zenvalix.model.azaApi.returns

import com.zenvalix.model.azaApi.ResponseModelBase
import com.google.gson.annotations.SerializedName

data class PhotoResponse(@SerializedName("data") var data: PhotoReturns) : ResponseModelBase()
