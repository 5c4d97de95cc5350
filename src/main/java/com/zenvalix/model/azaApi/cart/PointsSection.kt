/*
 * Cart points block holding a rich-text description and the maximum number of points that can be
 * used.
 */
package com.zenvalix.model.azaApi.cart

import com.zenvalix.model.azaApi.config.SuperRichText
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PointsSection(

    @SerializedName("description")
    var description: List<SuperRichText>?,

    @SerializedName("maxUsePoints")
    var maxUsePoints: Int?
) : Serializable {
    /**
     * Equal only when both fields are non-null and match, so an instance with a null field never
     * compares equal, not even to itself; any other type falls back to identity.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is PointsSection) {
            description != null && description == other.description && maxUsePoints != null && maxUsePoints == other.maxUsePoints
        } else super.equals(other)
    }
}
