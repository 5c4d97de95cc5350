/*
 * Wraps a response parsed by Gson, with a CheckAbxAndSegmentData under data and a list of
 * InAppApiError entries under errors; either part is null when the body leaves out its key.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckAbxAndSegment {

    @SerializedName("data")
    @Expose
    private CheckAbxAndSegmentData data;
    @SerializedName("errors")
    @Expose
    private List<InAppApiError> errors;

    public CheckAbxAndSegmentData getData() {
        return data;
    }

    public List<InAppApiError> getErrors() {
        return errors;
    }

    public void setData(CheckAbxAndSegmentData data) {
        this.data = data;
    }

    public void setErrors(List<InAppApiError> errors) {
        this.errors = errors;
    }
}
