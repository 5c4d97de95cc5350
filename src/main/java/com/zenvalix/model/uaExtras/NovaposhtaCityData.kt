/*
 * One data entry of a settlement search, holding its matched points under the Addresses key.
 */
package com.zenvalix.model.uaExtras

import com.google.gson.annotations.SerializedName

class NovaposhtaCityData {

    @SerializedName("Addresses")
    var addresses: List<NovaposhtaCityPoint> = ArrayList()

}
