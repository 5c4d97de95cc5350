/*
 * Gson fills these four nullable rich-text lists for a rewards-program checkout summary from the
 * keys price, points, information and text.
 */
package com.zenvalix.model.azaApi.checkout

import com.zenvalix.model.azaApi.config.SuperRichText
import com.google.gson.annotations.SerializedName

class SummaryDescRewardsProgram {
    @SerializedName("price")
    var price: List<SuperRichText>? = null
    @SerializedName("points")
    var points: List<SuperRichText>? = null
    @SerializedName("information")
    var information: List<SuperRichText>? = null
    @SerializedName("text")
    var text: List<SuperRichText>? = null
}
