/*
 * Holds an API key that Gson serializes as the JSON field apiKey.
 */
package com.zenvalix.model.ixlera

import com.google.gson.annotations.SerializedName

class IxleraAuth {

    @SerializedName("apiKey")
    var apiKey: String? = null
}
