/*
 * Screen-view audience read from JSON: segment names and a query string, each null when missing.
 */
package com.ixlera.sdk.content.model.screenview;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Audience {

    @SerializedName("segments")
    private List<String> segments;

    @SerializedName("query")
    private String query;

    public List<String> getSegments() {
        return segments;
    }

    public String getQuery() {
        return query;
    }
}
