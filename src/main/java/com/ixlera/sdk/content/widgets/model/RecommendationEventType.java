/*
 * Which recommendation event is sent: view or seen.
 */
package com.ixlera.sdk.content.widgets.model;

public enum RecommendationEventType {
    RECOMMENDATION_VIEW_EVENT,
    RECOMMENDATION_SEEN_EVENT
}
