/*
 * Builds a request body that carries two lists of campaign hashes, one under
 * campaignHashesForSegmentCheck and one under campaignHashesForAbxVariantCheck. Gson serializes
 * both from the fields set in the constructor.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckAbxAndSegmentPayload {

    @SerializedName("campaignHashesForSegmentCheck")
    @Expose
    private List<String> campaignHashesForSegmentCheck;
    @SerializedName("campaignHashesForAbxVariantCheck")
    @Expose
    private List<String> campaignHashesForAbxVariantCheck;

    /**
     * Stores both list references as given, so any change the caller makes to those lists before
     * serialization shows up in the body; by default Gson leaves a null list out of its output.
     */
    public CheckAbxAndSegmentPayload(List<String> campaignHashesForSegmentCheck, List<String> campaignHashesForAbxVariantCheck) {
        this.campaignHashesForSegmentCheck = campaignHashesForSegmentCheck;
        this.campaignHashesForAbxVariantCheck = campaignHashesForAbxVariantCheck;
    }

    public List<String> getCampaignHashesForAbxVariantCheck() {
        return campaignHashesForAbxVariantCheck;
    }

    public List<String> getCampaignHashesForSegmentCheck() {
        return campaignHashesForSegmentCheck;
    }

    public void setCampaignHashesForAbxVariantCheck(List<String> campaignHashesForAbxVariantCheck) {
        this.campaignHashesForAbxVariantCheck = campaignHashesForAbxVariantCheck;
    }

    public void setCampaignHashesForSegmentCheck(List<String> campaignHashesForSegmentCheck) {
        this.campaignHashesForSegmentCheck = campaignHashesForSegmentCheck;
    }
}
