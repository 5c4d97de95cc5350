/*
 * Describes an extra product offered alongside the cart, decoded by Gson: cart state flags, a
 * wrapped Product, a price value, a type string and two Conditions objects. The fields have no
 * setters and are read only through getters, so their values come from the JSON alone.
 */
package com.zenvalix.model.azaApi.cart;

import com.zenvalix.model.azaApi.productList.Product;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExtraProduct implements Serializable {
    @SerializedName("id")
    private long id;
    @SerializedName("inCart")
    private boolean inCart;
    @SerializedName("activeInCart")
    private boolean activeInCart;
    @SerializedName("addButtonActive")
    private boolean addButtonActive;
    @SerializedName("conditions")
    private Conditions conditions;
    /**
     * Uses the Conditions type as well, so it also carries a minItemsPrice, separate from the one
     * in conditions.
     */
    @SerializedName("remains")
    private Conditions remains;
    @SerializedName("addQuantity")
    private int addQuantity;
    @SerializedName("are_sizes_unified")
    private boolean areSizesUnified;
    @SerializedName("product")
    private Product product;
    @SerializedName("priceValue")
    private double priceValue;
    @SerializedName("type")
    private String type;


    /**
     * Named without a get or is prefix; reads the value decoded from are_sizes_unified.
     */
    public boolean areSizesUnified() {
        return areSizesUnified;
    }

    public long getId() {
        return id;
    }

    public boolean isInCart() {
        return inCart;
    }

    public boolean isActiveInCart() {
        return activeInCart;
    }

    public boolean isAddButtonActive() {
        return addButtonActive;
    }

    public Conditions getConditions() {
        return conditions;
    }

    public Conditions getRemains() {
        return remains;
    }

    public int getAddQuantity() {
        return addQuantity;
    }

    public Product getProduct() {
        return product;
    }

    public double getPriceValue() {
        return priceValue;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns true for every instance; no field is consulted.
     */
    public boolean hasSizeTable() {
        return true;
    }
}
