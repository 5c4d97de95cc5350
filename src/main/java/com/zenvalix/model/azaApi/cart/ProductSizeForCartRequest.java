/*
 * Request body item naming a size by a string id, with a quantity.
 */
package com.zenvalix.model.azaApi.cart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductSizeForCartRequest implements Serializable {
    @SerializedName("size_id")
    private String sizeId;

    @SerializedName("quantity")
    private int quantity;

    public ProductSizeForCartRequest(String sizeId, int quantity) {
        this.sizeId = sizeId;
        this.quantity = quantity;
    }

    /**
     * Leaves quantity at its default of 0.
     */
    public ProductSizeForCartRequest(String sizeId) {
        this.sizeId = sizeId;
    }

    public String getSizeId() {
        return sizeId;
    }

    public int getQuantity() {
        return quantity;
    }
}
