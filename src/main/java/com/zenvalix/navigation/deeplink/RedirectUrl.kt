/*
 * Wraps the "link_href_mobile" JSON object and is Serializable like its nested LinkHrefMobile.
 */
package com.zenvalix.navigation.deeplink

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RedirectUrl(
	@SerializedName("link_href_mobile") val linkHrefMobile: LinkHrefMobile,
) : Serializable
