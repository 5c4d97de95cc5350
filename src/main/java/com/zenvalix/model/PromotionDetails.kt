/*
 * Wraps one PromotionDetailsData as its promotion field, the payload of PromotionDetailsResponse.
 */
package com.zenvalix.model

data class PromotionDetails (
	val promotion: PromotionDetailsData
)
