package com.ixlera.sdk.event.model.products.cart;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.model.UnitPrice;

import java.util.List;

abstract class CartEvent extends Event {

    /**
     * The price argument is stored under finalUnitPrice, not under regularUnitPrice.
     */
    CartEvent(String type, String action, String label, String sku, UnitPrice originalUnitPrice, int quantity, TrackerParams fields) {
        super(type, action, label, fields);

        for (Params field : Params.values()) {
            // Every key in Params is reserved, including those filled later by setters, so caller
            // fields can never supply them.
            if (f.containsKey(field.getKeyName())) {
                throw new IllegalArgumentException("Param key: " + field + " is reserved for this type of event. Please choose different key name.");
            }
        }

        f.put(Params.SKU.getKeyName(), sku);
        f.put(Params.FINAL_UNIT_PRICE.getKeyName(), originalUnitPrice);
        // Quantity is stored as given, with no check for zero or negative values.
        f.put(Params.QUANTITY.getKeyName(), quantity);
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

    public void setCategories(List<String> categories) {
        f.put(Params.CATEGORIES.getKeyName(), categories);
    }

    public void setCategory(String category) {
        f.put(Params.CATEGORY.getKeyName(), category);
    }

    public void setDiscountedPrice(UnitPrice discountedUnitPrice) {
        // Each setter overwrites its key, so the last call wins.
        f.put(Params.DISCOUNTED_UNIT_PRICE.getKeyName(), discountedUnitPrice);
    }

    public void setName(String name) {
        f.put(Params.NAME.getKeyName(), name);
    }

    public void setOffline(boolean offline) {
        // Stored as a Boolean, so the key is always present once this is called, even when false.
        f.put(Params.OFFLINE.getKeyName(), offline);
    }

    public void setProducer(String producer) {
        f.put(Params.PRODUCER.getKeyName(), producer);
    }

    public void setRegularPrice(UnitPrice regularUnitPrice) {
        f.put(Params.REGULAR_UNIT_PRICE.getKeyName(), regularUnitPrice);
    }

    public void setUrl(String url) {
        f.put(Params.URL.getKeyName(), url);
    }
}
