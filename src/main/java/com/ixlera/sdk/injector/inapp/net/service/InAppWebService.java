/*
 * Implements IInAppWebService on top of RefreshingApiService. Each of the three calls first
 * subscribes to refresher.refreshIfNeeded() and, once that emits, switches to the matching
 * InAppApi request, ignoring the emitted session. The api and refresher fields come from the base
 * class. One instance is created on first use and reused through getInstance().
 */
package com.ixlera.sdk.injector.inapp.net.service;

import com.ixlera.sdk.AccountSession;
import com.ixlera.sdk.ApiConfig2;
import com.ixlera.sdk.ClientSession;
import com.ixlera.sdk.core.net.service.RefreshingApiService;
import com.ixlera.sdk.injector.inapp.net.InAppApi;
import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegment;
import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegmentPayload;
import com.ixlera.sdk.injector.inapp.net.model.DefinitionSegments;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinja;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinjaOrCheckSegmentPayload;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

public class InAppWebService extends RefreshingApiService<InAppApi> implements IInAppWebService{
    /**
     * Shared instance, created lazily and typed as the interface, so callers see only
     * IInAppWebService methods.
     */
    private static IInAppWebService instance;

    /**
     * Private, so getInstance() is the only way to get an instance; passes the ApiConfig2
     * instance, null and InAppApi.class to the base constructor.
     */
    private InAppWebService() {
        super(ApiConfig2.getInstance(), null, InAppApi.class);
    }

    /**
     * The first call constructs the service, and later calls return that same object.
     */
    public static IInAppWebService getInstance() {
        if (instance == null) {
            instance = new InAppWebService();
        }
        return instance;
    }

    @Override
    public Observable<CheckAbxAndSegment> checkAbxAndSegments(CheckAbxAndSegmentPayload payload) {
        // flatMap ties the request to the refresh: if refreshIfNeeded() errors, the error reaches
        // the subscriber and the API is never called, and if it emits more than once, one request
        // is made per emission.
        return refresher.refreshIfNeeded().flatMap(new Function<AccountSession, ObservableSource<? extends CheckAbxAndSegment>>() {
            @Override
            public ObservableSource<? extends CheckAbxAndSegment> apply(AccountSession accountSession) throws Exception {
                return api.checkAbxAndSegments(payload);
            }
        });
    }

    @Override
    public Observable<DefinitionSegments> getDefinitions() {
        // Same pattern, but here the parameter is declared as ClientSession instead of
        // AccountSession; the value goes unused either way.
        return refresher.refreshIfNeeded().flatMap(new Function<ClientSession, ObservableSource<? extends DefinitionSegments>>() {
            @Override
            public ObservableSource<? extends DefinitionSegments> apply(ClientSession clientSession) throws Exception {
                return api.getDefinitions();
            }
        });
    }

    @Override
    public Observable<RenderJinja> renderJinjaOrForceCheckSegment(Boolean forceCheckSegment, RenderJinjaOrCheckSegmentPayload payload) {
        // The flag and payload are captured from the method arguments, so the request uses the
        // values passed at call time, unchanged.
        return refresher.refreshIfNeeded().flatMap(new Function<AccountSession, ObservableSource<? extends RenderJinja>>() {
            @Override
            public ObservableSource<? extends RenderJinja> apply(AccountSession accountSession) throws Exception {
                return api.renderJinjaOrForceCheckSegment(forceCheckSegment, payload);
            }
        });
    }
}
