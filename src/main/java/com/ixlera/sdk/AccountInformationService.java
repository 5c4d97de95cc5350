/*
 * Fetches the server time through a lazily created singleton that first runs the inherited session
 * refresher and only then calls the time endpoint.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.net.api.model.response.ServerTimeResponse;
import com.ixlera.sdk.core.net.service.RefreshingApiService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

public class AccountInformationService extends RefreshingApiService<TimeApi> implements ResponseProvider {

    private static ResponseProvider instance;

    private AccountInformationService(){
        super(ApiConfig2.getInstance(), null, TimeApi.class);
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static ResponseProvider getInstance() {
        if(instance == null) {
            instance = new AccountInformationService();
        }
        return instance;
    }

    @Override
    public Observable<ServerTimeResponse> getResponse() {
        // Each session the refresher emits triggers one server-time request; the session value is
        // not used, only its arrival.
        return refresher.refresh().flatMap(new Function<ClientSession, ObservableSource<ServerTimeResponse>>() {
            @Override
            public ObservableSource<ServerTimeResponse> apply(ClientSession session) throws Exception {
                return api.getServerTime();
            }
        });
    }
}
