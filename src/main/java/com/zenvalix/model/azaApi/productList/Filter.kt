/*
 * Holds one product-list filter read from JSON by Gson: its name, type, selectable values and
 * whether it is expanded. getMapValue turns the active values into a query pair, and clear
 * deactivates every value.
 */
package com.zenvalix.model.azaApi.productList

import com.zenvalix.model.Filters
import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class Filter : Serializable, Comparable<Filter> {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("values")
    open var values: List<Value>? = null

    @SerializedName("show_unification_rich_text")
    var isShowUnificationRichText = false
    var isExpanded = false

    /**
     * Null when values is null; an empty list when no value is active.
     */
    val activeValues: List<Value>?
        get() = values?.filter { it.active }


    override fun compareTo(other: Filter): Int {
        // When this filter's type equals Filters.price it sorts before any other filter, otherwise
        // types compare by natural order and a null type compares as an empty type.
        val otherIsPrice = other.type.equals(Filters.price, ignoreCase = false)
        return when {
            type.equals(Filters.price, ignoreCase = false) -> if (otherIsPrice) 0 else -1
            otherIsPrice -> 1
            else -> type.orEmpty().compareTo(other.type.orEmpty())
        }
    }

    fun getMapValue(): Pair<String, String>? {
        // A local copy lets the mutable property be smart-cast to non-null.
        val type = type
        if (type != null) {
            val value = activeValues?.takeIf { it.isNotEmpty() }
            if (value != null) {
                // For example, type color with active ids 3 and 7 gives the pair filter[color] and
                // 3,7; a null type or no active value returns null.
                return Pair("filter[$type]", value.map { it.id }.joinToString(","))
            }
        }
        return null
    }

    open fun clear() {
        values?.forEach {
            it.active = false
        }
    }
}
