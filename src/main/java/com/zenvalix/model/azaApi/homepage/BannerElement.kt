/*
 * Gson-mapped Serializable model of one homepage banner element, holding its image sources, titles
 * and link targets from JSON, plus analyticsItem and indexPosition, which carry no serialized name
 * and are meant to be set after parsing.
 */
package com.zenvalix.model.azaApi.homepage

import com.zenvalix.model.analitics.AnalyticsItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BannerElement: Serializable{

    @SerializedName("position")
    var position: Long = 0
        /**
         * Private setters leave writing to Gson's reflection, so other code only reads these
         * values.
         */
        private set

    @SerializedName("name")
    var name: String? = null

    @SerializedName("titles")
    var titles: Titles? = null

    @SerializedName("img_src_mobile")
    var img_src_mobile: String? = null
        private set

    @SerializedName("img_src_desktop")
    var img_src_desktop: String? = null
        private set

    @SerializedName("img_info")
    var imageInfo: ImageInfo? = null

    @SerializedName("link_href")
    var link_href: String? = null
        private set

    @SerializedName("link_title")
    var link_title: String? = null
        private set

    /**
     * A val defaulting to -1, so it stays -1 unless Gson fills it from product_id by reflection.
     */
    @SerializedName("product_id")
    val product_id: Long = -1

    @SerializedName("link_href_mobile")
    var link_href_mobile: LinkHrefMobile? = null
        private set

    var analyticsItem: AnalyticsItem? = null

    var indexPosition: Int = 0
}
