/*
 * Retrofit interface with one POST that sends client data as the body and emits an AuthToken.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.client.model.simpleAuth.ClientData;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SimpleAuthApi {

    @POST("sauth/v3/auth/login/client/simple-auth")
    Observable<AuthToken> login(@Body ClientData data);
}
