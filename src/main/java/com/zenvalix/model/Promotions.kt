/*
 * Holds the promotion entries together with their rich-text label segments.
 */
package com.zenvalix.model

import com.zenvalix.model.azaApi.config.SuperRichText

data class Promotions(
    val promotions: List<PromotionData>,
    val label: List<SuperRichText>
)
