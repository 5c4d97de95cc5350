/*
 * Wraps the main menu payload, read from the JSON data key, in the shared response base.
 */
package com.zenvalix.model.azaApi.config

import com.zenvalix.model.azaApi.ResponseModelBase
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MainMenuResponse(@SerializedName("data") val data: MainMenuData? = null) : ResponseModelBase(),
    Serializable
