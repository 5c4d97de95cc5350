// Stand-in for the Criteo events SDK (not served by the registry): the transaction confirmation event.
package com.criteo.events;

import com.criteo.events.product.BasketProduct;

import java.util.Currency;
import java.util.List;

public class TransactionConfirmationEvent extends Event {
    /**
     * The arguments are dropped, unlike the SDK's event, which keeps them.
     */
    public TransactionConfirmationEvent(String transactionId, List<BasketProduct> basketProducts) {
    }

    public void setCurrency(Currency currency) {
    }
}
