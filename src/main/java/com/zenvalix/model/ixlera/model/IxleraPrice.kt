/*
 * Gson model holding one nullable Double read from value.
 */
package com.zenvalix.model.ixlera.model

import com.google.gson.annotations.SerializedName

class IxleraPrice {
    @SerializedName("value")
    var value: Double? = null
}
