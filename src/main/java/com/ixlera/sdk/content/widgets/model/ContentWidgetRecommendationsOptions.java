/*
 * Adds to widget options a mapper that turns each Recommendation into the data model a card
 * displays.
 */
package com.ixlera.sdk.content.widgets.model;

import com.ixlera.sdk.content.widgets.dataModel.ContentWidgetRecommendationDataModel;
import com.ixlera.sdk.content.widgets.dataModel.Recommendation;

public class ContentWidgetRecommendationsOptions extends ContentWidgetOptions {

    public Mapper mapper;

    public interface Mapper {
        ContentWidgetRecommendationDataModel onRecommendationMapping(Recommendation recommendation);
    }
}
