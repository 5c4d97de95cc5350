/*
 * Condition holding one minimum item price, which reads as 0 when the JSON key is absent.
 */
package com.zenvalix.model.azaApi.cart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Conditions implements Serializable {
    @SerializedName("minItemsPrice")
    private float minItemsPrice;

    public float getMinItemsPrice() {
        return minItemsPrice;
    }
}
