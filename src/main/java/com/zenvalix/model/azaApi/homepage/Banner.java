/*
 * Gson model of one homepage banner from the API: ids, kind, name, title, position and page type,
 * plus its list of BannerElement entries.
 */
package com.zenvalix.model.azaApi.homepage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Banner implements Serializable {
    @SerializedName("id")
    private long id;

    @SerializedName("kind")
    private long kind;

    @SerializedName("name")
    private String name;

    @SerializedName("title")
    private String title;

    /**
     * Maps the JSON key "elements"; if the key is absent, Gson leaves this null, so callers of
     * getElementsList must check for null.
     */
    @SerializedName("elements")
    private List<BannerElement> elementsList;

    @SerializedName("position")
    private long position;

    @SerializedName("pageType")
    private long pageType;

    public long getId() {
        return id;
    }

    public long getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public long getPosition() {
        return position;
    }

    public List<BannerElement> getElementsList() {
        return elementsList;
    }
}
