/*
 * Holds the data array of a response as a list of InAppDefinition objects; the list is null when
 * the key is missing.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DefinitionSegments {

    @SerializedName("data")
    @Expose
    private List<InAppDefinition> data = null;

    public List<InAppDefinition> getData() {
        return data;
    }

    public void setData(List<InAppDefinition> data) {
        this.data = data;
    }
}
