/*
 * Gson model for config data: a list of rich-text pieces read from "richText" and a tooltip string
 * read from "tooltipText".
 */
package com.zenvalix.model.azaApi.config

import com.google.gson.annotations.SerializedName

data class SizeUnification(

        @SerializedName("richText")
        var sizeUnificationRichText: List<SuperRichText>,

        @SerializedName("tooltipText")
        var toolTipText: String
)
