/*
 * Fetches recommendations for the configured slug, maps each one through the options' mapper, and
 * wraps it in a RecommendationViewModel. The models are then passed to the listener. clear()
 * starts this load, and any call still held is cancelled first so the new request replaces it.
 * Failures are forwarded to the listener's onError.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.content.Content;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.widgets.dataModel.ContentWidgetRecommendationDataModel;
import com.ixlera.sdk.content.widgets.dataModel.Recommendation;
import com.ixlera.sdk.content.widgets.model.ContentWidgetRecommendationsOptions;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.error.ApiError;

import java.util.ArrayList;

public class RecommendationWidgetLoader extends ContentWidgetWrapper {
    /**
     * Kept so that a later load can cancel the request it replaces.
     */
    private IDataApiCall<RecommendationResponse> currentCall;

    protected RecommendationWidgetLoader(ContentWidgetRecommendationsOptions options) {
        super(options);
    }

    private void loadRecommendations() {
        // The cast requires ContentWidgetRecommendationsOptions, whose mapper is used below.
        ContentWidgetRecommendationsOptions options = (ContentWidgetRecommendationsOptions) this.options;

        if (currentCall != null) {
            currentCall.cancel();
        }

        RecommendationRequestBody body = new RecommendationRequestBody();

        // productId is optional. toString lets a non-string attribute value be sent as text.
        if (this.options.attributes.containsKey("productId")) {
            String productId = this.options.attributes.get("productId").toString();
            body.setProductId(productId);
        }

        currentCall = Content.getRecommendations(this.options.slug, body);
        // A null response is dropped without notifying the listener.
        currentCall.execute(response -> {
            if (response != null) {
                ArrayList<ContentItem> items = new ArrayList<>();
                for (Recommendation recommendation : response.getRecommendations()) {
                    ContentWidgetRecommendationDataModel model = options.mapper.onRecommendationMapping(recommendation);
                    // Each model also carries the response's campaign hash, campaign ID and
                    // correlation ID, so they are shared by every item in one response.
                    items.add(new RecommendationViewModel(model, recommendation, response.getCampaignHash(), response.getCampaignId(), response.getCorrelationId()));
                }
                // The listener may be unset, in which case the mapped items are discarded.
                if (listener != null) {
                    listener.onSuccess(items);
                }
            }
        }, this::onError);
    }

    @Override
    public void clear() {
        // Clearing reloads the widget's content rather than just emptying it.
        loadRecommendations();
    }

    private void onError(ApiError apiError) {
        if (listener != null) {
            listener.onError(apiError);
        }
    }
}
