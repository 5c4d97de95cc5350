// Stand-in for the Criteo events SDK (not served by the registry): a product in a basket event.
package com.criteo.events.product;

public class BasketProduct {
    /**
     * The arguments are dropped, unlike the SDK's product.
     */
    public BasketProduct(String productId, float price, int quantity) {
    }
}
