/*
 * Gson model for one product in a set, pairing its numeric id with an image string; a missing id
 * reads as zero.
 */
package com.zenvalix.model.azaApi.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductInSet implements Serializable {
    @SerializedName("product_id")
    private long id;

    @SerializedName("img")
    private String img;

    public long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }
}
