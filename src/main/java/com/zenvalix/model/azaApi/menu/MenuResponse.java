/*
 * Response envelope for the menu call: ResponseModelBase carries the status, and the menu payload
 * sits under the JSON key data.
 */
package com.zenvalix.model.azaApi.menu;

import com.zenvalix.model.azaApi.ResponseModelBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MenuResponse extends ResponseModelBase implements Serializable {

    @SerializedName("data")
    private MenuData data;

    public MenuData getData() {
        return data;
    }
}
