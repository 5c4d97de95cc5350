/*
 * Full promotion details: the list fields plus external link, description and rules text.
 */
package com.zenvalix.model

data class PromotionDetailsData(
	val clientPromotionId: Int,
	val title: String,
	val segmentId: String,
	val bannerImage: String,
	val externalLink: String,
	val description: String,
	val rulesDescription: String
)
