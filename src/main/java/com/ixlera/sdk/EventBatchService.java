/*
 * Sends a list of events in one batch request and waits for the inherited session refresher before
 * each post; instances come from a lazily created singleton.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.net.service.RefreshingApiService;
import com.ixlera.sdk.event.Event;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class EventBatchService extends RefreshingApiService<EventsBatchApi> implements EventsApi {

    private static EventsApi instance;

    private EventBatchService(){
        super(ApiConfig2.getInstance(), null, EventsBatchApi.class);
    }

    public static EventsApi getInstance() {
        if(instance == null) {
            instance = new EventBatchService();
        }
        return instance;
    }

    @Override
    public Observable<Response<ResponseBody>> sendEvents(final List<Event> events) {
        // Makes one batch post per session the refresh emits. Because the result is wrapped in
        // Response, an HTTP error status arrives as a normal item to inspect, not as an error
        // signal.
        return refresher.refresh().flatMap(new Function<ClientSession, ObservableSource<? extends Response<ResponseBody>>>() {
            @Override
            public ObservableSource<? extends Response<ResponseBody>> apply(ClientSession session) throws Exception {
                return api.postEventsBatch(events);
            }
        });
    }

}
