/*
 * Serializable Gson model of a filter value that can hold nested values of the same type.
 */
package com.zenvalix.model.azaApi.productList

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Value(
    @SerializedName("id")
    val id: String?,
    @SerializedName("value")
    var value: String?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("img")
    val img: String?,
    @SerializedName("active")
    var active: Boolean
) : Serializable {

    @SerializedName("values")
    val values: List<Value>? = null

    @SerializedName("type_name")
    val typeName: String? = null

    /**
     * Null when values is absent; otherwise a new list of only the active entries, possibly empty.
     */
    val activeValues: List<Value>?
        get() = values?.filter { it.active }
}
