/*
 * Builds a product event whose params carry the product id and name, with category and URL added
 * afterwards through the setters.
 */
package com.ixlera.sdk.event.model.ai;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

public class ProductEvent extends Event {

    public ProductEvent(String type, String action, String label, String productId, String name, TrackerParams fields) {
        super(type, action, label, fields);
        // Rejects caller fields that use any product key, including category and url, so caller
        // data cannot occupy keys this class writes itself.
        for (Params field : Params.values()) {
            if (params.containsKey(field.getKeyName())) {
                throw new IllegalArgumentException("Param key: " + field + " is reserved for this type of event. Please choose different key name.");
            }
        }
        // These puts run after the check, so they are never rejected by it.
        params.put(Params.PRODUCT_ID.getKeyName(), productId);
        params.put(Params.NAME.getKeyName(), name);
    }

    public void setCategory(String category) {
        params.put(Params.CATEGORY.getKeyName(), category);
    }

    public void setUrl(String url) {
        params.put(Params.URL.getKeyName(), url);
    }

    private enum Params {

        PRODUCT_ID("productId"), NAME("name"), CATEGORY("category"), URL("url");

        private final String keyName;

        Params(String keyName) {
            this.keyName = keyName;
        }

        public String getKeyName() {
            return keyName;
        }
    }
}
