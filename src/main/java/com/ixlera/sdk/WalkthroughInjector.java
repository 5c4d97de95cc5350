/*
 * Implements InjectorApi on top of RefreshingApiService. Each call first waits for a session from
 * the inherited refresher, and only then issues the matching Retrofit request from
 * InjectorService. The client UUID is read when the session arrives, not when the method is
 * called.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.core.net.service.RefreshingApiService;
import com.ixlera.sdk.injector.net.model.inject.walkthrough.WalkthroughResponse;
import com.ixlera.sdk.injector.net.model.push.notification.IxleraPushResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public class WalkthroughInjector
        extends RefreshingApiService<InjectorService>
        implements InjectorApi {

    private static InjectorApi instance;

    private WalkthroughInjector() {
        super(
                ApiConfig2.getInstance(),
                null,
                InjectorService.class
        );
    }

    public static InjectorApi getInstance() {
        if (instance == null) {
            instance = new WalkthroughInjector();
        }
        return instance;
    }

    @Override
    public Observable<WalkthroughResponse> getWalkthrough() {
        // With flatMap, an error from the session stream skips the request and reaches the
        // subscriber directly.
        return refresher.getSession()
                .flatMap(new Function<ClientSession, ObservableSource<? extends WalkthroughResponse>>() {
                    @Override
                    public ObservableSource<? extends WalkthroughResponse> apply(ClientSession session) throws Exception {
                        // The app version is sent as the app-version query parameter, alongside
                        // the UUID path segment.
                        return api.getWalkthrough(Client.getUuid(), DeviceInfo.getAppVersion());
                    }
                });
    }

    @Override
    public Observable<List<IxleraPushResponse>> getPushes() {
        return refresher.getSession()
                .flatMap(new Function<ClientSession, ObservableSource<? extends List<IxleraPushResponse>>>() {
                    @Override
                    public ObservableSource<? extends List<IxleraPushResponse>> apply(ClientSession session) throws Exception {
                        // Pushes need only the client UUID; no app version is sent.
                        return api.getPushes(Client.getUuid());
                    }
                });
    }

}
