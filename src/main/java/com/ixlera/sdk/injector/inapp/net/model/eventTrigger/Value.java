/*
 * Gson-mapped constraint value made of a "type" string and a constant of any JSON kind.
 */
package com.ixlera.sdk.injector.inapp.net.model.eventTrigger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Value {
    @SerializedName("constant")
    @Expose
    private Object constant;
    @SerializedName("type")
    @Expose
    private String type;

    public Object getConstant() {
        return constant;
    }

    public String getType() {
        return type;
    }

    public void setConstant(Object constant) {
        this.constant = constant;
    }

    public void setType(String type) {
        this.type = type;
    }
}
