/*
 * Holds the points screen payload parsed by Gson: general points, motivation details, and the
 * active and inactive point histories. Only isActivePoints is non-nullable, so callers must handle
 * every other field being null.
 */
package com.zenvalix.model.azaApi

import com.zenvalix.model.GeneralPoints
import com.zenvalix.model.HistoryPoints
import com.zenvalix.model.azaApi.segmentation.MotivationDetails
import com.google.gson.annotations.SerializedName

data class MyPointsData (
    @SerializedName("generalPoints")
    val generalPoints: GeneralPoints? = null,
    @SerializedName("isActivePoints")
    val isActivePoints:Boolean,
    @SerializedName("motivationDetails")
    val motivationDetails:MotivationDetails? = null,
    @SerializedName("historyPointsActive")
    val historyPointsActive:List<HistoryPoints>? = null,
    @SerializedName("historyPointsInActive")
    val historyPointsInActive:List<HistoryPoints>? = null
    ):ResponseModelBase()
