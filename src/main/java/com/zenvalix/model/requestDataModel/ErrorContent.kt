/*
 * Gson model of error content: rich-text header, info rules and shop regulations, plus an optional
 * agreement list nested under acceptedRules. The three lists start empty; acceptedRules and its
 * agreement list stay null when absent.
 */
package com.zenvalix.model.requestDataModel

import com.zenvalix.model.azaApi.config.AgreementItem
import com.zenvalix.model.azaApi.config.RichText
import com.google.gson.annotations.SerializedName

class ErrorContent {
    @SerializedName("header")
    val header: List<RichText> = emptyList()

    @SerializedName("infoRules")
    val infoRules: List<RichText> = emptyList()

    @SerializedName("shopRegulations")
    val shopRegulations: List<RichText> = emptyList()

    @SerializedName("acceptedRules")
    val acceptedRules: AcceptedRules? = null

    class AcceptedRules {
        @SerializedName("agreement")
        val agreement: List<AgreementItem>? = null
    }
}
