/*
 * Search response wrapper. isSucceed needs a non-null data object and a successful base status; it
 * checks the data first.
 */
package com.zenvalix.model.azaApi.search;

import com.zenvalix.model.azaApi.ResponseModelBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchResponse extends ResponseModelBase implements Serializable{
    @SerializedName("data")
    private SearchData searchData;

    public SearchResponse(SearchData searchData) {
        this.searchData = searchData;
    }

    public SearchData getSearchData() {
        return searchData;
    }

    public boolean isSucceed() {
        return getSearchData() != null && isStatusSuccess();
    }
}
