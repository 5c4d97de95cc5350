/*
 * Cart entry of a size id and a quantity that reuses the cart request model as is; the
 * one-argument constructor leaves the quantity to the superclass.
 */
package com.zenvalix.model;

import com.zenvalix.model.azaApi.cart.ProductSizeForCartRequest;

public class LocalCartItem extends ProductSizeForCartRequest {
    public LocalCartItem(String sizeId, int quantity) {
        super(sizeId, quantity);
    }

    public LocalCartItem(String sizeId) {
        super(sizeId);
    }
}
