/*
 * Reactive contract for content calls: fetching screen views and documents, requesting or posting
 * recommendations, listing recommended items and tracking a screen view. Each method returns an
 * RxJava Observable that carries either the result or the error.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.content.model.ScreenViewResponse;
import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ContentApi2 {
    Observable<ScreenView> getScreenView(String realm);
    Observable<RecommendationResponse> getRecommendation(String agent, RecommendationRequestBody body);
    Observable<List<Object>> getRecommendedItems(String title, String description, String categories);
    Observable<Object> trackScreenView(String errorPageUrl);
    Observable<RecommendationResponse> postRecommendation(String slug, RecommendationRequestBody body);
    Observable<ScreenViewResponse> getScreenViews();
    Observable<Document> getDocument(String id);
}
