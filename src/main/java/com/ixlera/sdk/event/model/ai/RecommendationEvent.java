/*
 * Builds a recommendation event carrying product id, name, campaign id and campaign hash in its
 * params, with category and URL as optional setters.
 */
package com.ixlera.sdk.event.model.ai;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

public class RecommendationEvent extends Event {

    public RecommendationEvent(String type, String action, String label, String productId, String name, String campaignId, String campaignHash, TrackerParams fields) {
        super(type, action, label, fields);
        // Throws IllegalArgumentException if the caller's fields already hold any of the six keys
        // below, including those only the setters fill.
        for (Params field : Params.values()) {
            if (params.containsKey(field.getKeyName())) {
                throw new IllegalArgumentException("Param key: " + field + " is reserved for this type of event. Please choose different key name.");
            }
        }
        // Each argument goes under its own enum key; for example, campaignHash goes under
        // "campaignHash".
        params.put(Params.PRODUCT_ID.getKeyName(), productId);
        params.put(Params.NAME.getKeyName(), name);
        params.put(Params.CAMPAIGN_ID.getKeyName(), campaignId);
        params.put(Params.CAMPAIGN_HASH.getKeyName(), campaignHash);
    }

    public void setCategory(String category) {
        params.put(Params.CATEGORY.getKeyName(), category);
    }

    public void setUrl(String url) {
        params.put(Params.URL.getKeyName(), url);
    }

     private enum Params {

        PRODUCT_ID("productId"), NAME("name"), CATEGORY("category"), URL("url"), CAMPAIGN_ID("campaignId"), CAMPAIGN_HASH("campaignHash");

        private final String keyName;

        Params(String keyName) {
            this.keyName = keyName;
        }

        public String getKeyName() {
            return keyName;
        }
    }
}
