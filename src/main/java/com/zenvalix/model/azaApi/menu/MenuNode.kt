package com.zenvalix.model.azaApi.menu

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MenuNode : Serializable {
    @SerializedName("label")
    val label: String? = null

    /**
     * 7: a group shown as a horizontal list, 9: a group shown as a grid, else a plain entry.
     */
    @SerializedName("type")
    val type: Int = 0

    /**
     * Nodes nest through submenu, which may be null. A missing type parses as 0, a plain entry.
     */
    @SerializedName("submenu")
    val submenu: List<MenuNode>? = null

    @SerializedName("link")
    val link: MenuItemLink? = null

    @SerializedName("url")
    val url: String? = null

    @SerializedName("config")
    val config: NodeConfig? = null
}
