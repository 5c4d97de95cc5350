/*
 * Gson model holding the "facebook_enabled" flag read from a config payload.
 */
package com.zenvalix.model.azaApi.config

import com.google.gson.annotations.SerializedName

data class SocialAuth(

	@field:SerializedName("facebook_enabled")
	var facebookEnabled: Boolean
)
