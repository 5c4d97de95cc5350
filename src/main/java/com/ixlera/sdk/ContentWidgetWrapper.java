/*
 * Wraps widget options and a list callback, and returns a recommendation loader when the options
 * are of the recommendations type.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.content.widgets.model.ContentWidgetOptions;
import com.ixlera.sdk.content.widgets.model.ContentWidgetRecommendationsOptions;

public class ContentWidgetWrapper {

    protected ContentWidgetOptions options;

    protected ClientListCallback listener;

    public ContentWidgetWrapper(ContentWidgetOptions options) {
        this.options = options;
    }

    public void setListener(ClientListCallback listener) {
        this.listener = listener;
    }

    public ContentWidgetWrapper getRecommendationWidget() {
        // Compares exact classes, so a subclass of the recommendations options yields null, as
        // does any other options type.
        if (options.getClass().equals(ContentWidgetRecommendationsOptions.class)) {
            return new RecommendationWidgetLoader((ContentWidgetRecommendationsOptions) options);
        }

        return null;
    }

    public void clear() {

    }
}
