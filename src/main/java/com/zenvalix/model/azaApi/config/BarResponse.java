/*
 * Response status plus an optional bar; getBar returns null when the bar key is missing.
 */
package com.zenvalix.model.azaApi.config;

import com.zenvalix.model.azaApi.ResponseModelBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BarResponse extends ResponseModelBase implements Serializable {

    public Bar getBar() {
        return bar;
    }

    @SerializedName("bar")
    private Bar bar;
}
