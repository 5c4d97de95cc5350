// Stand-in for the Criteo events SDK (not served by the registry): the product view event.
package com.criteo.events;

import java.util.Currency;

public class ProductViewEvent extends Event {
    /**
     * The arguments are dropped, unlike the SDK's event.
     */
    public ProductViewEvent(String productId, float price) {
    }

    public void setCurrency(Currency currency) {
    }
}
