/*
 * Gson-mapped constraint of an event-trigger expression: "logic" and "type" strings plus a Value
 * that carries the constant to compare against.
 */
package com.ixlera.sdk.injector.inapp.net.model.eventTrigger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Constraint {
    @SerializedName("logic")
    @Expose
    private String logic;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("value")
    @Expose
    private Value value;

    public String getLogic() {
        return logic;
    }

    public String getType() {
        return type;
    }

    public Value getValue() {
        return value;
    }

    public void setLogic(String logic) {
        this.logic = logic;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(Value value) {
        this.value = value;
    }
}
