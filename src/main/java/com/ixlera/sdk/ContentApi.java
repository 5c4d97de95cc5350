/*
 * Declares the Retrofit endpoints for generated screen views and documents, document lookups by
 * type or slug, and recommendation posts. Each call returns an Observable that performs the HTTP
 * request.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.content.model.ScreenViewResponse;
import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Api definition for Content getters
 */
public interface ContentApi {

    @GET("schema-service/v2/screenViews/generate")
    Observable<ScreenViewResponse> getScreenViews();

    /**
     * Shares its path with postDocumentRecommendation; this one reads with GET, while that one
     * sends a body with POST.
     */
    @GET("schema-service/v2/documents/{slug}/generate")
    Observable<Document> getDocument(@Path("slug") String slug);

    @GET("schema-service/v3/screen-views/{feedSlug}/generate")
    Observable<ScreenView> generateScreenView(@Path("feedSlug") String slugName);

    /**
     * Both path segments are substituted into the URL, and version is sent as a query parameter,
     * which Retrofit leaves out when it is null.
     */
    @GET("schema-service/document/{type}/{type_value}")
    Observable<List<Object>> getDocumentByType(@Path("type") String type, @Path("type_value") String typeValue,
                                                         @Query("version") String version);

    /**
     * Uses the same path as postRecommendationBySlug, read with GET and returned as untyped JSON.
     */
    @GET("schema-service/document/slug/{slug_name}")
    Observable<Object> getDocumentBySlug(@Path("slug_name") String slugName);

    @POST("schema-service/v2/documents/{slug}/generate")
    Observable<RecommendationResponse> postDocumentRecommendation(@Path("slug") String documentSlug,
                                                                  @Body RecommendationRequestBody requestBody);

    @POST("schema-service/document/slug/{slug_name}")
    Observable<RecommendationResponse> postRecommendationBySlug(@Path("slug_name") String slugName,
                                                                @Body RecommendationRequestBody requestBody);

}
