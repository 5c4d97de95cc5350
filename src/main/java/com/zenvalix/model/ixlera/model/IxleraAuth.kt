/*
 * Holds the API key that Gson serializes under the JSON field apiKey.
 */
package com.zenvalix.model.ixlera.model

import com.google.gson.annotations.SerializedName

class IxleraAuth {
    @SerializedName("apiKey")
    var apiKey: String? = null
}
