/*
 * Retrofit interface with one GET call to v4/server/time, resolved against the Retrofit base URL
 * and emitted as an Observable of ServerTimeResponse.
 */
package com.ixlera.sdk;

import io.reactivex.rxjava3.core.Observable;

import com.ixlera.sdk.core.net.api.model.response.ServerTimeResponse;

import retrofit2.http.GET;

public interface TimeApi {

    @GET("v4/server/time")
    Observable<ServerTimeResponse> getServerTime();
}
