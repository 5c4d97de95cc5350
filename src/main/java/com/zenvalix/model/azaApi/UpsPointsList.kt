/*
 * Response holding UPS points plus the base response fields; the list defaults to empty.
 */
package com.zenvalix.model.azaApi

import com.google.gson.annotations.SerializedName

data class UpsPointsList(
        @SerializedName("points")
        val postPoints: List<UpsPoint>? = arrayListOf()
) : ResponseModelBase()
