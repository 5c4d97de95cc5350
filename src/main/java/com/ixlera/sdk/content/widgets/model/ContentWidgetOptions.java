// Stands in for the missing ContentWidgetOptions: what a content widget loads: the document slug and request attributes.
package com.ixlera.sdk.content.widgets.model;

import java.util.Map;

public class ContentWidgetOptions {

    public Map<String, Object> attributes;
    public String slug;
    public RecommendationEventType recommendationEventType;
}
