/*
 * Implements the content calls on top of the Retrofit content API and puts every request behind
 * the inherited session refresher. Each public method subscribes to refresher.refresh() and,
 * through flatMap, issues the matching API call for each session it emits, so no request is sent
 * before a refresh has produced a session. Every call ignores the session value; only its arrival
 * matters. Instances come from a lazily created singleton.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.content.model.ScreenViewResponse;
import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;
import com.ixlera.sdk.core.net.service.RefreshingApiService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public class ContentService extends RefreshingApiService<ContentApi> implements ContentApi2 {

    private static ContentApi2 instance;

    private ContentService() {
        super(ApiConfig2.getInstance(), null, ContentApi.class);
    }

    /**
     * Returns one shared instance, created on first use with the shared API configuration.
     */
    public static ContentApi2 getInstance() {
        if (instance == null) {
            instance = new ContentService();
        }
        return instance;
    }

    @Override
    public Observable<RecommendationResponse> getRecommendation(final String slug, final RecommendationRequestBody body) {
        // Posts the body to the document/slug endpoint, not to the v2 generate endpoint that
        // postRecommendation uses.
        return refresher.refresh().flatMap(new Function<AccountSession, ObservableSource<RecommendationResponse>>() {
            @Override
            public ObservableSource<RecommendationResponse> apply(AccountSession session) throws Exception {
                return api.postRecommendationBySlug(slug, body);
            }
        });
    }

    @Override
    public Observable<Object> trackScreenView(final String slug) {
        // Performs a GET of the document stored under this slug and emits its untyped JSON;
        // nothing is posted.
        return refresher.refresh().flatMap(new Function<AccountSession, ObservableSource<Object>>() {
            @Override
            public ObservableSource<Object> apply(AccountSession session) throws Exception {
                return api.getDocumentBySlug(slug);
            }
        });
    }

    @Override
    public Observable<ScreenViewResponse> getScreenViews() {
        // Fetches all generated screen views in a single call once the refresh has emitted.
        return refresher.refresh().flatMap(new Function<AccountSession, ObservableSource<ScreenViewResponse>>() {
            @Override
            public ObservableSource<ScreenViewResponse> apply(AccountSession session) throws Exception {
                return api.getScreenViews();
            }
        });
    }

    @Override
    public Observable<Document> getDocument(final String slug) {
        // Uses GET on the same v2 path that postRecommendation posts to.
        return refresher.refresh().flatMap(new Function<AccountSession, ObservableSource<Document>>() {
            @Override
            public ObservableSource<Document> apply(AccountSession session) throws Exception {
                return api.getDocument(slug);
            }
        });
    }

    @Override
    public Observable<List<Object>> getRecommendedItems(final String type, final String typeValue, final String version) {
        // Looks up documents by type and type value, with version as an optional query parameter.
        return refresher.refresh().flatMap(new Function<AccountSession, ObservableSource<List<Object>>>() {
            @Override
            public ObservableSource<List<Object>> apply(AccountSession session) throws Exception {
                return api.getDocumentByType(type, typeValue, version);
            }
        });
    }

    @Override
    public Observable<RecommendationResponse> postRecommendation(final String slug, final RecommendationRequestBody body) {
        // Posts the body to the v2 document generate endpoint for the slug.
        return refresher.refresh().flatMap(new Function<AccountSession, ObservableSource<RecommendationResponse>>() {
            @Override
            public ObservableSource<RecommendationResponse> apply(AccountSession session) throws Exception {
                return api.postDocumentRecommendation(slug, body);
            }
        });
    }

    @Override
    public Observable<ScreenView> getScreenView(final String feedSlug) {
        // Uses the v3 screen-view generate endpoint, unlike getScreenViews, which calls the v2
        // one.
        return refresher.refresh().flatMap(new Function<AccountSession, ObservableSource<ScreenView>>() {
            @Override
            public ObservableSource<ScreenView> apply(AccountSession session) throws Exception {
                return api.generateScreenView(feedSlug);
            }
        });
    }

}
