/*
 * Recommendation model that extends BaseModel and maps only itemId from JSON; Gson ignores any
 * other fields of the item.
 */
package com.ixlera.sdk.content.widgets.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.content.model.BaseModel;

public class Recommendation extends BaseModel {

    @Expose
    @SerializedName("itemId")
    private String itemId;

    public String getItemId() {
        return itemId;
    }
}
