/*
 * Category search suggestion: Gson fills id, label, score, path list and url, while the
 * constructor instead sets a display path and a history flag.
 */
package com.zenvalix.model.azaApi.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchCategory {
    @SerializedName("id")
    private int id;

    @SerializedName("text")
    private String label;

    @SerializedName("score")
    private float score;

    @SerializedName("path")
    private List<String> pathList;

    @SerializedName("url")
    private String url;

    /**
     * No serialized name; set through the constructor.
     */
    private String pathToShow;

    /**
     * Public flag set by the constructor and open to change by callers.
     */
    public boolean isInHistory;

    public SearchCategory(int id, String label, String pathToShow, boolean isInHistory) {
        this.id = id;
        this.label = label;
        this.pathToShow = pathToShow;
        this.isInHistory = isInHistory;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<String> getPathList() {
        return pathList;
    }

    public String getPathToShow() {
        return pathToShow;
    }
}
