/*
 * Holds one newsletter entry that Gson reads from JSON: a name, a required flag, plain text and
 * rich-text parts.
 */
package com.zenvalix.model.azaApi.config

import com.google.gson.annotations.SerializedName

data class Newsletter(
    @SerializedName("name")
    var name: String,
    @SerializedName("require")
    var require: Boolean,
    @SerializedName("richText")
    var richText: List<RichText>,
    @SerializedName("text")
    var text: String
)
