/*
 * Builds a request body that pairs a RenderJinjaContext under context with a CampaignDetails under
 * campaign. Both are given at construction and serialized by Gson.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RenderJinjaOrCheckSegmentPayload {

    @SerializedName("context")
    @Expose
    private RenderJinjaContext context;
    @SerializedName("campaign")
    @Expose
    private CampaignDetails campaign;


    /**
     * Stores both references without copying, so edits to the context map or the campaign made
     * before serialization reach the body.
     */
    public RenderJinjaOrCheckSegmentPayload(RenderJinjaContext context, CampaignDetails campaign) {
        this.context = context;
        this.campaign = campaign;
    }

    public CampaignDetails getCampaign() {
        return campaign;
    }

    public RenderJinjaContext getContext() {
        return context;
    }

    public void setCampaign(CampaignDetails campaign) {
        this.campaign = campaign;
    }

    public void setContext(RenderJinjaContext context) {
        this.context = context;
    }
}
