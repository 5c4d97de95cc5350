/*
 * Holds the main menu payload that Gson fills by reflection: login and rewards flags, Ekomi and
 * segmentation details, and two MenuItem lists for menu entries and settings.
 */
package com.zenvalix.model.azaApi.config

import com.zenvalix.model.azaApi.segmentation.MotivationDetails
import com.zenvalix.model.azaApi.segmentation.RewardProgram
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MainMenuData : Serializable {

    /**
     * Setters are private, so code outside this class only reads these fields; Gson writes them
     * through reflection.
     */
    @SerializedName("ekomi")
    var ekomi: Ekomi? = null
        private set

    @SerializedName("isLogin")
    var isLogin: Boolean = false
        private set

    @SerializedName("isRewardsProgramMember")
    var isRewardsProgramMember: Boolean = false
        private set

    /**
     * Filled from the JSON key menu, not menuItems.
     */
    @SerializedName("menu")
    var menuItems: List<MenuItem>? = null
        private set

    @SerializedName("motivationDetails")
    var motivationDetails: MotivationDetails? = null
        private set

    @SerializedName("rewardsProgram")
    var rewardsProgram: RewardProgram? = null
        private set

    @SerializedName("settings")
    var settings: List<MenuItem>? = null
        private set
}
