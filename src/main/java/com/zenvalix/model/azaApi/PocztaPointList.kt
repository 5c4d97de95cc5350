/*
 * Wraps the decoded post points and starts as an empty list, so it stays empty when the JSON lacks
 * postPoints.
 */
package com.zenvalix.model.azaApi

import com.google.gson.annotations.SerializedName

class PocztaPointList {
    @SerializedName("postPoints")
    val postPoint: List<PocztaPoint> = ArrayList<PocztaPoint>()
}
