/*
 * Static content page: a title and a body string, the body returned by getWebViewCode.
 */
package com.zenvalix.model.azaApi.staticPages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StaticPage implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("body")
    private String webViewCode;

    public String getTitle() {
        return title;
    }

    public String getWebViewCode() {
        return webViewCode;
    }
}
