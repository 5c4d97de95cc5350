/*
 * Widget options: free-form attributes, a slug and a recommendation event type.
 */
package com.ixlera.sdk.content.widgets.model;

import java.util.Map;

public class ContentWidgetOptions {

    public Map<String, Object> attributes;
    public String slug;
    public RecommendationEventType recommendationEventType;
}
