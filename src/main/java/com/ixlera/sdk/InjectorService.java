/*
 * Retrofit endpoint declarations for campaign data; both paths are relative to the configured base
 * URL and both are keyed by the client UUID.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.injector.net.model.inject.walkthrough.WalkthroughResponse;
import com.ixlera.sdk.injector.net.model.push.notification.IxleraPushResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InjectorService {
    @GET("campaign-backend/campaign/get-walkthrough/{uuid}")
    Observable<WalkthroughResponse> getWalkthrough(@Path("uuid") String clientUuid,
                                                   @Query("app-version") String appVersion);

    /**
     * The platform segment ANDROID is fixed in the path, so only the UUID varies.
     */
    @GET("campaign-backend/campaign/ANDROID/get-pushes/{uuid}")
    Observable<List<IxleraPushResponse>> getPushes(@Path("uuid") String clientUuid);
}
