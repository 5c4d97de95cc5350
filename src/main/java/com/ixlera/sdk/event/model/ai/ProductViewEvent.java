/*
 * A product event fixed to "custom" and "product.view". It forwards the label, product id, name
 * and tracker parameters to ProductEvent.
 */
package com.ixlera.sdk.event.model.ai;

import com.ixlera.sdk.event.TrackerParams;

public class ProductViewEvent extends ProductEvent {

    public ProductViewEvent(String label, String productId, String name, TrackerParams params) {
        super("custom", "product.view", label, productId, name, params);
    }
}
