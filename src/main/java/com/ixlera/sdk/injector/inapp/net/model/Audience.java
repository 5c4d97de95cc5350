/*
 * Carries the two segment flags of an in-app definition's audience, which Gson maps from the keys
 * isSegment and forceSegment.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Audience {

    @SerializedName("isSegment")
    @Expose
    private Boolean isSegment;

    /**
     * Boxed like isSegment, so a missing key gives null rather than false.
     */
    @SerializedName("forceSegment")
    @Expose
    private Boolean forceSegment;

    public Audience(Boolean isSegment, Boolean forceSegment) {
        this.isSegment = isSegment;
        this.forceSegment = forceSegment;
    }

    public Boolean getForceSegment() {
        return forceSegment;
    }

    public Boolean getIsSegment() {
        return isSegment;
    }

    public void setForceSegment(Boolean forceSegment) {
        this.forceSegment = forceSegment;
    }

    public void setIsSegment(Boolean isSegment) {
        this.isSegment = isSegment;
    }
}
