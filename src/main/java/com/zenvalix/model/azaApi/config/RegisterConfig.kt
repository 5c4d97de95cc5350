package com.zenvalix.model.azaApi.config

import com.google.gson.annotations.SerializedName

/**
 * Same shape as Newsletter: Gson maps a name, a required flag, plain text and rich-text parts for
 * one entry.
 */
data class RegisterConfig(
    @SerializedName("name")
    var name: String,
    @SerializedName("require")
    var require: Boolean,
    @SerializedName("richText")
    var richText: List<RichText>,
    @SerializedName("text")
    var text: String
)
