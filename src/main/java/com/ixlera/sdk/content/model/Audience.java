/*
 * Audience deserialized from JSON as a list of ids and a query string; both stay null when absent.
 */
package com.ixlera.sdk.content.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Audience {

    @SerializedName("ids")
    private List<String> ids;

    @SerializedName("query")
    private String query;

    public List<String> getIds() {
        return ids;
    }

    public String getQuery() {
        return query;
    }
}
