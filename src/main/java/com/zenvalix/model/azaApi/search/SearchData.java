/*
 * Wraps the search result list; its JSON key is "products", yet each entry is read as a
 * SearchCategory.
 */
package com.zenvalix.model.azaApi.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchData {
    @SerializedName("products")
    private List<SearchCategory> searchCategories;

    public List<SearchCategory> getSearchCategories() {
        return searchCategories;
    }
}
