/*
 * Wraps the Instagram page found under the JSON key data and adds a readiness check on top of the
 * status handling in ResponseModelBase.
 */
package com.zenvalix.model.azaApi.instagram;

import com.zenvalix.model.azaApi.ResponseModelBase;
import com.google.gson.annotations.SerializedName;

public class InstagramResponse extends ResponseModelBase {

    @SerializedName("data")
    private InstagramData data;

    public InstagramData getData() {
        return data;
    }

    /**
     * True only when the base status is success and both data and its post list are non-null; an
     * empty list still passes.
     */
    public boolean isNotEmptyAndStatusSuccess() {
        return isStatusSuccess()
                && data != null
                && data.getPosts() != null;
    }
}
