/*
 * Holds the whole size table as one string from the "sizeTable" key.
 */
package com.zenvalix.model.azaApi.product;

import com.google.gson.annotations.SerializedName;

public class SizeTable {

    @SerializedName("sizeTable")
    public String sizeTable;

}
