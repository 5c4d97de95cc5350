/*
 * Describes where a menu entry points: a numeric type, an optional category id, extra string
 * params and a URL, all filled in by Gson.
 */
package com.zenvalix.model.azaApi.menu;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MenuItemLink implements Serializable {
    @SerializedName("type")
    private int type;

    /**
     * Boxed Integer, so a missing or null category_id stays null instead of becoming 0; type, as a
     * primitive, falls back to 0.
     */
    @SerializedName("category_id")
    private Integer categoryId;

    @SerializedName("params")
    private List<String> params;

    @SerializedName("url")
    private String url;

    public int getType() {
        return type;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public List<String> getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }
}
