/*
 * Response carrying the post point list under "data", which stays null when that key is absent.
 */
package com.zenvalix.model.azaApi

import com.google.gson.annotations.SerializedName

data class PocztaPolskaPointsResponse (
    @SerializedName("data") val postPoints: PocztaPointList? = null
) : ResponseModelBase()
