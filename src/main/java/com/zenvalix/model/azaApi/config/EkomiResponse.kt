/*
 * Wraps an Ekomi payload, read from the JSON data key, in the shared response base.
 */
package com.zenvalix.model.azaApi.config

import com.zenvalix.model.azaApi.ResponseModelBase
import com.google.gson.annotations.SerializedName

class EkomiResponse(@SerializedName("data") val data: Ekomi? = null) : ResponseModelBase()
