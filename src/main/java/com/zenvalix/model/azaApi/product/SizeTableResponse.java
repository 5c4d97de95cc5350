/*
 * API response wrapper whose "data" object is read into a single SizeTable.
 */
package com.zenvalix.model.azaApi.product;

import com.zenvalix.model.azaApi.ResponseModelBase;
import com.google.gson.annotations.SerializedName;

public class SizeTableResponse extends ResponseModelBase {

    @SerializedName("data")
    public SizeTable data;

}
