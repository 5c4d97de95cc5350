// Stands in for the missing model of a product's attributes in the Ixlera recommendation feed.
package com.zenvalix.model.ixlera.model

import com.google.gson.annotations.SerializedName

class IxleraAttributes {
    @SerializedName("id")
    var id: Long? = null
}
