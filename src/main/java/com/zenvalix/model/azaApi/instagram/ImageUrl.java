/*
 * Serializable Gson model that holds a single image address read from the JSON key url.
 */
package com.zenvalix.model.azaApi.instagram;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageUrl implements Serializable {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
