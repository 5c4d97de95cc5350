/*
 * Sends a batch of events and exposes the raw Retrofit response, including status and body.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.event.Event;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface EventsApi {

    Observable<Response<ResponseBody>> sendEvents(final List<Event> events);
}
