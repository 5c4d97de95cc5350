/*
 * A Gson-mapped pair of a title string and a URL string.
 */
package com.zenvalix.model.azaApi.config

import com.google.gson.annotations.SerializedName

data class ReturnTab(
    @SerializedName("title")
    var title: String,
    @SerializedName("url")
    var url: String
)
