/*
 * Pairs Gson-parsed rich-text content with the list of integer return kinds it applies to.
 */
package com.zenvalix.model.azaApi.returns

import com.zenvalix.model.azaApi.config.SuperRichText
import com.google.gson.annotations.SerializedName

data class ReturnInfosRT(

    @SerializedName("richText")
    val richText : List<SuperRichText>,

    @SerializedName("forKinds")
    val forKinds : List<Int>
)
