/*
 * Gson-mapped model that pairs a capping type string with its CappingDefinition; the JSON keys
 * "type" and "definition" fill the two fields, and the constructor and setters let code build or
 * change one directly.
 */
package com.ixlera.sdk.injector.inapp.net.model.capping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Capping {
    /**
     * Null when the JSON has no "definition" key, so callers must check it before reading its
     * limits.
     */
    @SerializedName("definition")
    @Expose
    private CappingDefinition definition;
    @SerializedName("type")
    @Expose
    private String type;

    public Capping(String type, CappingDefinition definition){
        this.type = type;
        this.definition = definition;
    }

    public CappingDefinition getDefinition() {
        return definition;
    }

    public String getType() {
        return type;
    }

    public void setDefinition(CappingDefinition definition) {
        this.definition = definition;
    }

    public void setType(String type) {
        this.type = type;
    }
}
