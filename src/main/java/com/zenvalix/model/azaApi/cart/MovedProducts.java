/*
 * Pairs a product id with a text message; CartResponse joins such messages line by line into one
 * string.
 */
package com.zenvalix.model.azaApi.cart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MovedProducts implements Serializable {

    @SerializedName("product_id")
    private long productId;

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public long getProductId() {
        return productId;
    }
}
