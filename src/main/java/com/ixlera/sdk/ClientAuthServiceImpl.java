/*
 * Authenticates a client against the SimpleAuth API. authenticate first runs the inherited session
 * refresher; once it emits, it sends the client data to login and turns the returned AuthToken
 * into an AuthResult. getInstance creates one service lazily, configured with the API config from
 * NetworkModule and a SignatureInterceptor bound to the SessionManagerImpl singleton.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.client.model.simpleAuth.ClientData;
import com.ixlera.sdk.core.net.service.RefreshingApiService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

public class ClientAuthServiceImpl extends RefreshingApiService<SimpleAuthApi> implements ClientAuthService {

    private static ClientAuthService instance;

    protected ClientAuthServiceImpl(NetworkConfig networkConfig, List<Interceptor> interceptors) {
        super(networkConfig, interceptors, SimpleAuthApi.class);
    }

    /**
     * Created on the first call and then reused, so the config read from NetworkModule is the one
     * present at that moment.
     */
    public static ClientAuthService getInstance() {
        if (instance == null) {
            ApiConfig networkConfig = NetworkModule.getApiConfig();
            List<Interceptor> interceptors = new ArrayList<>();
            interceptors.add(new SignatureInterceptor(SessionManagerImpl.getInstance()));
            instance = new ClientAuthServiceImpl(networkConfig, interceptors);
        }
        return instance;
    }

    @Override
    public Observable<AuthResult> authenticate(ClientData clientData) {
        // refresher and api come from RefreshingApiService. login runs once for each session the
        // refresh emits, and a refresh error reaches the subscriber without any login call.
        return refresher.refresh()
                .flatMap(new Function<AccountSession, ObservableSource<AuthResult>>() {
                    @Override
                    public ObservableSource<AuthResult> apply(AccountSession session) throws Throwable {
                        return api.login(clientData)
                                .map(new Function<AuthToken, AuthResult>() {
                                    @Override
                                    public AuthResult apply(AuthToken authToken) throws Exception {
                                        // Copies token, expiration, realm, origin and custom id
                                        // from the token into a new AuthResult through its update
                                        // method.
                                        return new AuthResult().update(
                                                authToken.getToken(),
                                                authToken.getExpiration(),
                                                authToken.getRealm(),
                                                authToken.getOrigin(),
                                                authToken.getCustomId()
                                        );
                                    }
                                });
                    }
                });
    }
}
