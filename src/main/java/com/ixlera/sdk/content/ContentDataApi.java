package com.ixlera.sdk.content;

import com.ixlera.sdk.ContentApi2;
import com.ixlera.sdk.ContentService;
import com.ixlera.sdk.ScreenContentTracker;
import com.ixlera.sdk.SchedulerProvider;
import com.ixlera.sdk.content.model.DocumentsApiQuery;
import com.ixlera.sdk.content.model.ScreenViewResponse;
import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;
import com.ixlera.sdk.core.net.BasicDataApiCall;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * Builds the content API calls on the given schedulers.
 */
public class ContentDataApi {

    /**
     * Supplies the schedulers used by every call built here. Content passes in a fresh
     * RxSchedulerProvider.
     */
    private SchedulerProvider schedulers;

    /**
     * Taken from the ContentService singleton once, when this object is constructed.
     */
    private ContentApi2 service = ContentService.getInstance();

    ContentDataApi(SchedulerProvider schedulers) {
        this.schedulers = schedulers;
    }

    /**
     * Fetch recommended content items based on request data.
     * Provides a response in RecommendationResponse format.
     *
     * @param recommendationsId       recommendation campaign ID
     * @param recommendationsPostBody POST body filled with data about the user and the context to prepare recommendations
     * @return the recommendations
     */
    public IDataApiCall<RecommendationResponse> getRecommendations(String recommendationsId, RecommendationRequestBody recommendationsPostBody) {
        // Raw Observable type, so the generic result type is not checked at compile time. The
        // subscription is made on the io scheduler, and results are delivered on the main
        // scheduler.
        Observable observable = service.getRecommendation(recommendationsId, recommendationsPostBody)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainScheduler());
        return new BasicDataApiCall<>(observable);
    }

    /**
     * Fetch recommended content items based on request data.
     * Provides a response in RecommendationResponse format.
     *
     * @param recommendationsId       recommendation campaign ID
     * @param recommendationsPostBody POST body filled with data about the user and the context to prepare recommendations
     * @return the recommendations
     */
    public IDataApiCall<RecommendationResponse> getRecommendationsV2(String recommendationsId, RecommendationRequestBody recommendationsPostBody) {
        Observable observable = service.postRecommendation(recommendationsId, recommendationsPostBody)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainScheduler());
        return new BasicDataApiCall<>(observable);
    }

    /**
     * Fetch the content for given Id.
     *
     * @param contentId the content id
     * @return the data API call
     */
    public IDataApiCall<Object> getDocument(String contentId) {
        Observable observable = service.trackScreenView(contentId)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainScheduler());
        return new BasicDataApiCall<>(observable);
    }

    /**
     * Fetch content items.
     *
     * @param documentsApiQuery the documents api query
     * @return the data API call
     */
    public IDataApiCall<List<Object>> getDocuments(DocumentsApiQuery documentsApiQuery) {
        // documentsApiQuery and its type must be non-null; otherwise this throws before any
        // request is built.
        Observable observable = service.getRecommendedItems(documentsApiQuery.type.getPathType(), documentsApiQuery.typeValue, documentsApiQuery.version)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainScheduler());
        return new BasicDataApiCall<>(observable);
    }

    /**
     * Generate the screen view for given Id and track its content.
     *
     * @param id id
     * @return the screen view response
     */
    public IDataApiCall<ScreenView> generateScreenView(String id) {
        // The same raw Observable and scheduler order as the other calls; see getRecommendations.
        Observable observable = service.getScreenView(id)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainScheduler())
                .map(new Function<ScreenView, ScreenView>() {
                    @Override
                    public ScreenView apply(ScreenView screenView) throws Exception {
                        // A new tracker is created for each emission; no tracker state is kept
                        // between calls.
                        ScreenContentTracker screenContentTracker = new ScreenContentTracker();
                        screenContentTracker.sendScreenContent(screenView);
                        return screenView;
                    }
                });
        return new BasicDataApiCall<>(observable);
    }

    /**
     * Fetch the screen view and track it.
     *
     * @return the screen view response
     */
    public IDataApiCall<ScreenViewResponse> getScreenView() {
        Observable observable = service.getScreenViews()
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainScheduler())
                .map(new Function<ScreenViewResponse, ScreenViewResponse>() {
                    @Override
                    public ScreenViewResponse apply(ScreenViewResponse screenViewResponse) throws Exception {
                        trackScreenView(screenViewResponse);
                        return screenViewResponse;
                    }
                });
        return new BasicDataApiCall<>(observable);
    }

    /**
     * Fetch document for given Id.
     *
     * @param contentId the document content id
     * @return the document
     */
    public IDataApiCall<Document> generateDocument(String contentId) {
        Observable observable = service.getDocument(contentId)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainScheduler());
        return new BasicDataApiCall<>(observable);
    }

    private void trackScreenView(ScreenViewResponse screenViewResponse) {
        // Calls getAudience() twice and uses the result without a null check, so a response
        // without "audience" throws a NullPointerException here.
        Tracker.send(new CustomEvent("screen.content", "screen.content", new TrackerParams.Builder()
                .add("audienceIds", screenViewResponse.getAudience().getIds())
                .add("audienceQuery", screenViewResponse.getAudience().getQuery())
                .add("viewId", screenViewResponse.getId())
                .add("name", screenViewResponse.getName())
                .add("priority", screenViewResponse.getPriority())
                .add("version", screenViewResponse.getVersion())
                .build()));
    }
}
