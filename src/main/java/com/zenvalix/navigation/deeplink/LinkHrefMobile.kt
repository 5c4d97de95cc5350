/*
 * Mobile link target read by Gson from snake_case keys; type is non-null, while the product,
 * category and params fields may be null.
 */
package com.zenvalix.navigation.deeplink

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LinkHrefMobile(
	@SerializedName("type") val type: Int,
	@SerializedName("product_id") val productId: Int?,
	@SerializedName("category_id") val categoryId: Int?,
	@SerializedName("category_name") val categoryName: String?,
	@SerializedName("params") val params: List<String>?
) : Serializable
