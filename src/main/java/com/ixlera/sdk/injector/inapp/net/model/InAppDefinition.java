/*
 * Represents one in-app campaign definition parsed by Gson. Its campaignHash identifies the
 * campaign, while audience, conditions, options and contents hold the nested parts. Each nested
 * object is null when its key is missing, so a chain such as getConditions().getScheduleTime()
 * must check every step for null.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.inapp.net.model.content.Contents;
import com.ixlera.sdk.injector.inapp.net.model.options.Options;

public class InAppDefinition {

    /**
     * Its isSegment and forceSegment flags are also boxed, so an audience that is present can
     * still carry null values.
     */
    @SerializedName("audience")
    @Expose
    private Audience audience;

    @SerializedName("campaignHash")
    @Expose
    private String campaignHash;

    @SerializedName("conditions")
    @Expose
    private Conditions conditions;

    @SerializedName("options")
    @Expose
    private Options options;

    @SerializedName("contents")
    @Expose
    private Contents contents;

    public Audience getAudience() {
        return audience;
    }

    public String getCampaignHash() {
        return campaignHash;
    }

    public Conditions getConditions() {
        return conditions;
    }

    public Contents getContents() {
        return contents;
    }

    public Options getOptions() {
        return options;
    }

    public void setAudience(Audience audience) {
        this.audience = audience;
    }

    public void setCampaignHash(String campaignHash) {
        this.campaignHash = campaignHash;
    }

    public void setConditions(Conditions conditions) {
        this.conditions = conditions;
    }

    public void setContents(Contents contents) {
        this.contents = contents;
    }

    public void setOptions(Options options) {
        this.options = options;
    }
}
