package com.ixlera.sdk.content;

import com.ixlera.sdk.RxSchedulerProvider;
import com.ixlera.sdk.content.model.DocumentsApiQuery;
import com.ixlera.sdk.content.model.ScreenViewResponse;
import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;
import com.ixlera.sdk.core.net.IDataApiCall;

import java.util.List;

/**
 * Static entry point to the content API. Every call goes through the single api instance created
 * by init.
 */
public abstract class Content {

    /**
     * Remains null until init runs, so any call made before init throws a NullPointerException.
     */
    private static ContentDataApi api = null;

    /**
     * Initializes the module. May be called only once.
     */
    public static void init() {
        // A second call throws instead of replacing the existing instance.
        // ExceptionInInitializerError is an Error, so catch (Exception) will not catch it.
        if (api != null) {
            throw new ExceptionInInitializerError("Init method can be called only once");
        }
        api = new ContentDataApi(new RxSchedulerProvider());
    }

    //===============Recommendation API===============//

    /**
     * Fetch recommended content items based on request data.
     * Provides a response in RecommendationResponse format.
     *
     * @param recommendationsId       recommendation campaign ID
     * @param recommendationsPostBody POST body filled with data about the user and the context to prepare recommendations
     * @return the data API call
     * @deprecated Use {@link Content#getRecommendationsV2(String, RecommendationRequestBody)}
     * instead. In order to obtain a correlationId please refer to {@link RecommendationResponse#getCorrelationId()}
     */
    @Deprecated
    public static IDataApiCall<RecommendationResponse> getRecommendations(String recommendationsId, RecommendationRequestBody recommendationsPostBody) {
        // Uses the GET-based service call. getRecommendationsV2 sends the same arguments through
        // the POST-based call.
        return api.getRecommendations(recommendationsId, recommendationsPostBody);
    }

    /**
     * Fetch recommended content items based on request data.
     * Provides a response in RecommendationResponse format.
     *
     * @param recommendationsId       recommendation campaign ID
     * @param recommendationsPostBody POST body filled with data about the user and the context to prepare recommendations
     * @return the data API call
     * @see Content#getRecommendations(String, RecommendationRequestBody)
     */
    public static IDataApiCall<RecommendationResponse> getRecommendationsV2(String recommendationsId, RecommendationRequestBody recommendationsPostBody) {
        return api.getRecommendationsV2(recommendationsId, recommendationsPostBody);
    }

    //===============Documents API===============//

    /**
     * Fetch document for given Id.
     *
     * @param id the id
     * @return the data API call
     */
    public static IDataApiCall<Document> generateDocument(String id) {
        return api.generateDocument(id);
    }

    //===============Screen View API===============//

    /**
     * Generate the screen view for given Id and track its content.
     *
     * @param id id
     * @return the screen view response
     */
    public static IDataApiCall<ScreenView> generateScreenView(String id) {
        return api.generateScreenView(id);
    }

    //===============Deprecated===============//

    /**
     * Fetch the content for given Id.
     *
     * @param contentId the content id
     * @return the data API call
     * @deprecated Please start using {@link Content#generateDocument(String)}
     * which returns a Document object
     */
    @Deprecated
    public static IDataApiCall<Object> getDocument(String contentId) {
        // Despite its name, this calls the service's trackScreenView with the content id, and the
        // result is untyped Object.
        return api.getDocument(contentId);
    }

    /**
     * Fetch content items.
     *
     * @param documentsApiQuery the documents api query
     * @return the data API call
     */
    @Deprecated
    public static IDataApiCall<List<Object>> getDocuments(DocumentsApiQuery documentsApiQuery) {
        return api.getDocuments(documentsApiQuery);
    }

    /**
     * Get screen view.
     *
     * @return the data API call
     * @deprecated Please use {@link Content#generateScreenView(String)} instead.
     */
    @Deprecated
    public static IDataApiCall<ScreenViewResponse> getScreenView() {
        // Sends a "screen.content" event as a side effect once the response arrives.
        return api.getScreenView();
    }
}
