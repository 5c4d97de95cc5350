/*
 * Gson-mapped attribute of an event-trigger expression, holding the "param" and "type" strings;
 * Expression pairs one of these with a Constraint.
 */
package com.ixlera.sdk.injector.inapp.net.model.eventTrigger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attribute {
    @SerializedName("param")
    @Expose
    private String param;
    @SerializedName("type")
    @Expose
    private String type;

    public String getParam() {
        return param;
    }

    public String getType() {
        return this.type;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setType(String type) {
        this.type = type;
    }
}
