/*
 * Builds a "recommendation.view" event of type "custom" that reports one or more viewed items
 * together with correlation and campaign identifiers. The single-item constructor and the list
 * constructor each have a short form that uses the label "recommendation view" and no extra
 * fields. Both long forms check the caller's fields and then fill the same params.
 */
package com.ixlera.sdk.event.model.ai;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

import java.util.ArrayList;
import java.util.List;

public class RecommendationViewEvent extends Event {

    public RecommendationViewEvent(String item, String correlationId, String campaignId, String campaignHash) {
        this("recommendation view", item, correlationId, campaignId, campaignHash, null);
    }

    /**
     * Category and URL are reserved keys, so callers can set them only through these setters,
     * after construction.
     */
    public void setCategory(String category) {
        params.put(Params.CATEGORY.getKeyName(), category);
    }

    public void setUrl(String url) {
        params.put(Params.URL.getKeyName(), url);
    }

    public RecommendationViewEvent(String label, String item, String correlationId, String campaignId, String campaignHash, TrackerParams fields) {
        super("custom", "recommendation.view", label, fields);

        // All six keys are checked, so a caller field named, for example, "items" causes
        // IllegalArgumentException.
        for (Params field : Params.values()) {
            if (params.containsKey(field.getKeyName())) {
                throw new IllegalArgumentException("Param key: " + field + " is reserved for this type of event. Please choose different key name.");
            }
        }

        // Wraps the single item in a one-element list, so the items param has the same shape as in
        // the list constructor.
        List<String> itemsList = new ArrayList<>();
        itemsList.add(item);

        params.put(Params.ITEMS.getKeyName(), itemsList);
        params.put(Params.CORRELATION_ID.getKeyName(), correlationId);
        params.put(Params.CAMPAIGN_ID.getKeyName(), campaignId);
        params.put(Params.CAMPAIGN_HASH.getKeyName(), campaignHash);
    }

    /**
     * Uses the same defaults as the single-item short form.
     */
    public RecommendationViewEvent(List<String> items, String correlationId, String campaignId, String campaignHash) {
        this("recommendation view", items, correlationId, campaignId, campaignHash, null);
    }

    public RecommendationViewEvent(String label, List<String> items, String correlationId, String campaignId, String campaignHash, TrackerParams fields) {
        super("custom", "recommendation.view", label, fields);

        for (Params field : Params.values()) {
            if (params.containsKey(field.getKeyName())) {
                throw new IllegalArgumentException("Param key: " + field + " is reserved for this type of event. Please choose different key name.");
            }
        }

        // The list size is not checked, so an empty list is accepted.
        params.put(Params.ITEMS.getKeyName(), items);
        params.put(Params.CORRELATION_ID.getKeyName(), correlationId);
        params.put(Params.CAMPAIGN_ID.getKeyName(), campaignId);
        params.put(Params.CAMPAIGN_HASH.getKeyName(), campaignHash);
    }

    private enum Params {

        ITEMS("items"), CORRELATION_ID("correlationId"), CATEGORY("category"), URL("url"), CAMPAIGN_ID("campaignId"), CAMPAIGN_HASH("campaignHash");

        private final String keyName;

        Params(String keyName) {
            this.keyName = keyName;
        }

        public String getKeyName() {
            return keyName;
        }
    }
}
