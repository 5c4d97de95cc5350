/*
 * Gson maps the response's "data" object to redirectUrl, alongside whatever fields
 * ResponseModelBase declares.
 */
package com.zenvalix.navigation.deeplink

import com.zenvalix.model.azaApi.ResponseModelBase
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RedirectUrlResponse(
	@SerializedName("data") val redirectUrl: RedirectUrl,
) : ResponseModelBase(), Serializable
