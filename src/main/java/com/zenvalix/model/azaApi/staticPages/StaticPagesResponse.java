/*
 * Response for a static page. isSuccessAndNotNull is true only when the status is success and both
 * the data wrapper and its page are non-null, so getStaticPageData().getStaticPage() can then be
 * used directly.
 */
package com.zenvalix.model.azaApi.staticPages;

import com.zenvalix.model.azaApi.ResponseModelBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StaticPagesResponse extends ResponseModelBase implements Serializable {

    @SerializedName("data")
    private StaticPageData staticPageData;

    public StaticPageData getStaticPageData() {
        return staticPageData;
    }

    public boolean isSuccessAndNotNull() {
        return (isStatusSuccess() && getStaticPageData() != null && getStaticPageData().getStaticPage() != null);

    }

}
