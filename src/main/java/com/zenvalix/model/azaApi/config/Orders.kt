/*
 * Carries one Gson-mapped flag read from the JSON key isJoinEnabled.
 */
package com.zenvalix.model.azaApi.config

import com.google.gson.annotations.SerializedName

data class Orders(
    @SerializedName("isJoinEnabled")
    var isJoinEnabled: Boolean
)
