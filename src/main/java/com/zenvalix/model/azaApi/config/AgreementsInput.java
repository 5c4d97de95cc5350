/*
 * Gson model of one agreement input: a text value plus flags for visibility, being shown checked,
 * isPhone and being required. Only the value has a setter, so the flags stay as parsed. Boolean
 * fields missing from the JSON keep Java's default of false.
 */
package com.zenvalix.model.azaApi.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AgreementsInput implements Serializable {

    @SerializedName("value")
    private String value;
    @SerializedName("isVisible")
    private boolean isVisible;
    @SerializedName("isVisibleChecked")
    private boolean isVisibleChecked;
    @SerializedName("isPhone")
    private boolean isPhone;
    @SerializedName("isRequired")
    private boolean isRequired;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public boolean isVisibleChecked() {
        return isVisibleChecked;
    }

    public boolean isPhone() {
        return isPhone;
    }

    public boolean isRequired() {
        return isRequired;
    }
}
