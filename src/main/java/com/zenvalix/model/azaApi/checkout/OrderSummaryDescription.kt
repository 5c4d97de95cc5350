/*
 * Gson model for the summary's rich-text blocks. Each list field is a sequence of SuperRichText
 * parts and stays null when its key is missing.
 */
package com.zenvalix.model.azaApi.checkout

import com.zenvalix.model.azaApi.config.SuperRichText
import com.google.gson.annotations.SerializedName

class OrderSummaryDescription {
    @SerializedName("title")
    var title: List<SuperRichText>? = null

    @SerializedName("description")
    var description: List<SuperRichText>? = null

    @SerializedName("descriptionFirstPart")
    var descriptionFirstPart: List<SuperRichText>? = null

    @SerializedName("descriptionLastPart")
    var descriptionLastPart: List<SuperRichText>? = null

    /**
     * Unlike the others, the rewards block is one nested object rather than a list.
     */
    @SerializedName("descriptionRewardsProgram")
    var descriptionRewardsProgram: SummaryDescRewardsProgram? = null
}
