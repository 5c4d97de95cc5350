// Stand-in for the Criteo events SDK (not served by the registry): the basket view event.
package com.criteo.events;

import com.criteo.events.product.BasketProduct;

import java.util.List;

public class BasketViewEvent extends Event {
    /**
     * The basket is dropped, unlike the SDK's event, which keeps it.
     */
    public BasketViewEvent(List<BasketProduct> basketProducts) {
    }
}
