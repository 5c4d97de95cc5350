/*
 * Serializable homepage payload parsed by Gson, with banners, info banners, bar, newsletter, a
 * content hash and analytics. setupAnalytics hands the analytics items out to banner elements in
 * order, hasChanged compares the hash with a stored one, and isCached checks the status for the
 * cache marker.
 */
package com.zenvalix.model.azaApi.homepage

import com.zenvalix.model.analitics.AnalyticsItem
import com.zenvalix.model.azaApi.config.Bar
import com.zenvalix.model.enums.ResponseStatus
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HomePageData : Serializable {

    @SerializedName("status")
    var status: String? = null

    @SerializedName("bar")
    var bar: Bar? = null

    @SerializedName("banners")
    var bannerList: List<Banner>? = null

    @SerializedName("infoBanners")
    var infoBanners: List<InfoBanner>? = null

    @SerializedName("hash")
    var hash: String? = null

    @SerializedName("newsletter")
    var newsletter: Newsletter? = null

    @SerializedName("analytics")
    var analyticsItem: AnalyticsItem? = null
        get() {
                return field
        }

    fun setupAnalytics() {
        var i = 0

        bannerList?.let { bannerList ->
            for (banner in bannerList) {
                for (element in banner.elementsList.orEmpty()) {
                    // The counter runs across all banners, so banners with 2 and 3 elements take
                    // items 0-1 and 2-4.
                    element.analyticsItem = analyticsItem?.items?.getOrNull(i)
                    i++
                    // stop once every analytics item has been handed out
                    if (i >= (analyticsItem?.items?.size ?: 0)) {
                        return
                    }
                }
            }
        }

    }

    fun hasChanged(oldHash: String): Boolean {
        // Returns true when the hash differs from oldHash or is missing.
        return oldHash != hash || hash == null
    }

    fun isCached(): Boolean {
        return status == ResponseStatus.CACHE.text
    }
}
