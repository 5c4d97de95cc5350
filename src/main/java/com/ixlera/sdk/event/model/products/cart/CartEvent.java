/*
 * Base for cart events that stores the SKU, unit price and quantity in the event params and offers
 * setters for optional product details. Subclasses supply the type and action. Because the
 * constructor is package-private, only classes in this package can extend it.
 */
package com.ixlera.sdk.event.model.products.cart;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.model.UnitPrice;

import java.util.List;

abstract class CartEvent extends Event {

    CartEvent(String type, String action, String label, String sku, UnitPrice originalUnitPrice, int quantity, TrackerParams fields) {
        super(type, action, label, fields);

        // Every key in Params is reserved, including those only the setters write, so using any of
        // the eleven names in caller fields throws IllegalArgumentException.
        for (Params field : Params.values()) {
            if (params.containsKey(field.getKeyName())) {
                throw new IllegalArgumentException("Param key: " + field + " is reserved for this type of event. Please choose different key name.");
            }
        }

        params.put(Params.SKU.getKeyName(), sku);
        // The price passed as originalUnitPrice is stored under the finalUnitPrice key; the
        // regular and discounted prices come only from their setters.
        params.put(Params.FINAL_UNIT_PRICE.getKeyName(), originalUnitPrice);
        // Quantity has no range check, so zero and negative values pass.
        params.put(Params.QUANTITY.getKeyName(), quantity);
    }

    private enum Params {

        SKU("sku"), NAME("name"), CATEGORY("category"), CATEGORIES("categories"), OFFLINE("offline"), REGULAR_UNIT_PRICE("regularUnitPrice"), DISCOUNTED_UNIT_PRICE("discountedUnitPrice"), FINAL_UNIT_PRICE("finalUnitPrice"), URL("url"), PRODUCER("producer"), QUANTITY("quantity");

        private final String keyName;

        Params(String keyName) {
            this.keyName = keyName;
        }

        public String getKeyName() {
            return keyName;
        }
    }

    /**
     * Category and categories are separate keys, and setting one does not clear the other.
     */
    public void setCategories(List<String> categories) {
        params.put(Params.CATEGORIES.getKeyName(), categories);
    }

    public void setCategory(String category) {
        params.put(Params.CATEGORY.getKeyName(), category);
    }

    public void setDiscountedPrice(UnitPrice discountedUnitPrice) {
        params.put(Params.DISCOUNTED_UNIT_PRICE.getKeyName(), discountedUnitPrice);
    }

    public void setName(String name) {
        params.put(Params.NAME.getKeyName(), name);
    }

    public void setOffline(boolean offline) {
        params.put(Params.OFFLINE.getKeyName(), offline);
    }

    public void setProducer(String producer) {
        params.put(Params.PRODUCER.getKeyName(), producer);
    }

    public void setRegularPrice(UnitPrice regularUnitPrice) {
        params.put(Params.REGULAR_UNIT_PRICE.getKeyName(), regularUnitPrice);
    }

    public void setUrl(String url) {
        params.put(Params.URL.getKeyName(), url);
    }
}
