/*
 * Wraps a response parsed by Gson, with one RenderJinjaData under data and a list of InAppApiError
 * entries under errors; each is null when the body leaves it out.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RenderJinja {

    @SerializedName("data")
    @Expose
    private RenderJinjaData data;
    @SerializedName("errors")
    @Expose
    private List<InAppApiError> errors;

    public RenderJinjaData getData() {
        return data;
    }

    public List<InAppApiError> getErrors() {
        return errors;
    }

    public void setData(RenderJinjaData data) {
        this.data = data;
    }

    public void setErrors(List<InAppApiError> errors) {
        this.errors = errors;
    }
}
