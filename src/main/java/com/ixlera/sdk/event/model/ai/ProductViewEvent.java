// Stands in for the missing ProductViewEvent: product page view sent by the app.
package com.ixlera.sdk.event.model.ai;

import com.ixlera.sdk.event.TrackerParams;

public class ProductViewEvent extends ProductEvent {

    public ProductViewEvent(String label, String productId, String name, TrackerParams params) {
        super("custom", "product.view", label, productId, name, params);
    }
}
