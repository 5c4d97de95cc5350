/*
 * Pairs an integer kind with a title, an optional subtext and a reason, each given as a list of
 * SuperRichText.
 */
package com.zenvalix.model.azaApi.returns

import com.zenvalix.model.azaApi.config.SuperRichText
import com.google.gson.annotations.SerializedName

data class ReturnKind(
    @SerializedName("title")
    var title: List<SuperRichText>,
    @SerializedName("subtext")
    var subtext: List<SuperRichText>?,
    @SerializedName("kind")
    var kind: Int,
    @SerializedName("reason")
    var reason: List<SuperRichText>
)
