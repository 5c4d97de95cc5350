/*
 * Rewards program settings: an integer state and a landing page URL.
 */
package com.zenvalix.model.azaApi.config;

import com.zenvalix.model.azaApi.RewardsProgramMode;
import com.google.gson.annotations.SerializedName;

public class RewardsProgram {

    public int getState() {
        return state;
    }

    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    /**
     * Parses state into a RewardsProgramMode on every call instead of storing it; a missing state
     * reads as 0.
     */
    public RewardsProgramMode getMode() {
        return RewardsProgramMode.Companion.parse(state);
    }

    @SerializedName("state")
    private int state;

    @SerializedName("landingPageUrl")
    private String landingPageUrl;

}
