/*
 * Wrapper whose "page" key holds the single StaticPage inside a static-pages response's data.
 */
package com.zenvalix.model.azaApi.staticPages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StaticPageData implements Serializable {

    @SerializedName("page")
    private StaticPage staticPage;

    public StaticPage getStaticPage() {
        return staticPage;
    }
}
