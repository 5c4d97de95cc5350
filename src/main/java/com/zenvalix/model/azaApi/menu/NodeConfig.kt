/*
 * Gson model holding a menu node's icon image, read from the key iconImage.
 */
package com.zenvalix.model.azaApi.menu

import com.google.gson.annotations.SerializedName

class NodeConfig {

    @SerializedName("iconImage")
    var nodeImage: NodeImage? = null
}
