/*
 * Gson model holding one nullable Long id.
 */
package com.zenvalix.model.ixlera.model

import com.google.gson.annotations.SerializedName

class IxleraAttributes {
    @SerializedName("id")
    var id: Long? = null
}
