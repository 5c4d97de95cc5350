/*
 * Gson response wrapper whose getData copies the base response status onto the inner HomePageData,
 * so its isCached check can read it.
 */
package com.zenvalix.model.azaApi.homepage

import com.zenvalix.model.azaApi.ResponseModelBase
import com.google.gson.annotations.SerializedName

data class HomePageResponse(
        @SerializedName("data")
        private val data: HomePageData? = null) : ResponseModelBase() {
        fun getData(): HomePageData? {
                data?.status = status
                return data
        }
}
