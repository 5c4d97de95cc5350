/*
 * Declares the Retrofit call that posts a list of events as one JSON body and returns the raw HTTP
 * response.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.event.Event;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * API for sending events
 */
public interface EventsBatchApi {

    @POST("v4/events/batch")
    Observable<Response<ResponseBody>> postEventsBatch(@Body List<Event> request);
}
