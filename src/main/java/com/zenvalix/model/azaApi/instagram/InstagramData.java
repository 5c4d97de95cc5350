/*
 * One page of Instagram posts from the API, with paging counters read from underscore-prefixed
 * keys such as _currentPage and _pagesCount.
 */
package com.zenvalix.model.azaApi.instagram;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InstagramData implements Serializable {

    @SerializedName("posts")
    public List<InstagramPost> posts;

    /**
     * A counter whose key is missing stays 0, because Gson leaves int fields at their default.
     */
    @SerializedName("_currentPage")
    public int currentPage;

    @SerializedName("_pagesCount")
    public int pagesCount;

    @SerializedName("_recordsCount")
    public int recordsCount;

    @SerializedName("_currentCount")
    public int currentCount;

    public List<InstagramPost> getPosts() {
        return posts;
    }
}
