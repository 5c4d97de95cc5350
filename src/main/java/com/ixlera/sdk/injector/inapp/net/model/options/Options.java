/*
 * Gson-mapped display options: an integer priority, a delay, a map of extra parameters and a map
 * of UTM strings, each left null when its JSON key is missing.
 */
package com.ixlera.sdk.injector.inapp.net.model.options;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class Options {
    @SerializedName("priority")
    @Expose
    private Integer priority;
    @SerializedName("delayInSeconds")
    @Expose
    private Integer delay;
    @SerializedName("additionalParameters")
    @Expose
    private HashMap<String, Object> additionalParameters;
    @SerializedName("utm")
    @Expose
    private HashMap<String, String> utm;

    public HashMap<String, Object> getAdditionalParameters() {
        return additionalParameters;
    }

    public Integer getDelay() {
        return delay;
    }

    public Integer getPriority() {
        return priority;
    }

    public HashMap<String, String> getUtm() {
        return utm;
    }

    public void setAdditionalParameters(HashMap<String, Object> additionalParameters) {
        this.additionalParameters = additionalParameters;
    }

    public void setDelay(Integer delay) {
        this.delay = delay;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setUtm(HashMap<String, String> utm) {
        this.utm = utm;
    }
}
