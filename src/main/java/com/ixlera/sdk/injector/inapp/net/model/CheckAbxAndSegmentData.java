/*
 * Holds the campaigns list of a check response, where each entry is an AbxAndSegmentDetails; the
 * list is null, not empty, when the key is missing.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckAbxAndSegmentData {

    @SerializedName("campaigns")
    @Expose
    private List<AbxAndSegmentDetails> campaigns = null;

    public List<AbxAndSegmentDetails> getCampaigns() {
        return campaigns;
    }

    public void setCampaigns(List<AbxAndSegmentDetails> campaigns) {
        this.campaigns = campaigns;
    }
}
