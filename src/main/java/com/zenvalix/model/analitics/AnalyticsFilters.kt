/*
 * Holds optional filter and category-path strings for analytics as a Serializable object; Gson's
 * SerializedName maps each property to a JSON key of the same name, and every field starts null.
 */
package com.zenvalix.model.analitics

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AnalyticsFilters : Serializable {
    @SerializedName("filter_sizes")
    var filter_sizes: String? = null
    @SerializedName("filter_category")
    var filter_category: String? = null
    @SerializedName("filter_color")
    var filter_color: String? = null
    @SerializedName("filter_price")
    var filter_price: String? = null
    @SerializedName("filter_other")
    var filter_other: String? = null
    @SerializedName("categoryPath")
    var categoryPath: String? = null
}
