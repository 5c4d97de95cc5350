/*
 * Wraps the single HotDeal found under the "hot_deals" JSON key.
 */
package com.zenvalix.model.azaApi

import com.google.gson.annotations.SerializedName

data class HotDealModel(
    @SerializedName("hot_deals")
    var hotDeal: HotDeal
)
