package com.zenvalix.model.uaExtras

import com.google.gson.annotations.SerializedName

/**
 * Holds the list of points read from the JSON items key; the list is null if that key is absent.
 */
class NovaposhtaPointsResponse {

    @SerializedName("items")
    var items: List<NovaposhtaPointForCity>? = null
}
