/*
 * Turns the caller's login arguments into request bodies, sends them through the AuthApi endpoints
 * and adapts each AuthToken reply into an AuthResult. One lazily created instance is built from
 * the network module's config, and every method calls the superclass's api field, typed here as
 * AuthApi. Each login method seeds an Observable with a new result object and builds the request
 * inside flatMap, so the body is created only on subscription. It then copies the token,
 * expiration, realm, origin and custom id into that result. The conditional login and the refresh
 * call skip that step and emit the server's reply as it is.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.client.model.ClientIdentityProvider;
import com.ixlera.sdk.client.model.ConditionalAuthResponse;
import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;
import com.ixlera.sdk.core.net.service.ApiService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public class AuthServiceImpl extends ApiService<AuthApi> implements AuthService {
    private static AuthService instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards, so
     * NetworkModule.getApiConfig() is read only once.
     */
    public static AuthService getInstance() {
        if (AuthServiceImpl.instance == null) {
            instance = new AuthServiceImpl(NetworkModule.getApiConfig());
        }
        return AuthServiceImpl.instance;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private AuthServiceImpl(ApiConfig apiConfig) {
        super(apiConfig, null, AuthApi.class);
    }

    /**
     * The AuthResult is created once, when login is called, not once per subscription, so
     * subscribing twice to the returned Observable updates the same object. An exception thrown
     * while building the body, such as one from a null provider, reaches the subscriber as onError
     * rather than being thrown to the caller.
     */
    @Override
    public Observable<AuthResult> login(final String customId, final ClientIdentityProvider provider, final String uid, final String apiKey, final String secret, final String salt, final String tenant, final Agreements agreements, final Attributes attributes, final String pincode) {
        return Observable.just(new AuthResult()).flatMap(new Function<AuthResult, Observable<AuthResult>>() {
            @Override
            public Observable<AuthResult> apply(final AuthResult result) throws Exception {
                // The arguments are reordered here: IdentityRegistration takes provider, uid,
                // apiKey and secret, then customId, whereas login receives customId first.
                return api.login(new IdentityRegistration(provider.getProvider(), uid, apiKey, secret, customId, salt, tenant, agreements, attributes, pincode))
                        .map(new Function<AuthToken, AuthResult>() {
                            @Override
                            public AuthResult apply(AuthToken authToken) throws Exception {
                                // The value emitted is whatever update returns, so the chain
                                // relies on update handing back the filled result.
                                return result.update(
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

    /**
     * Anonymous login sends only the api key, salt and tenant, with no provider or user id. The
     * reply is mapped into an AuthResult the same way as in login.
     */
    @Override
    public Observable<AuthResult> loginAnonymous(final String apiKey, final String salt, final String tenant) {
        return Observable.just(new AuthResult()).flatMap(new Function<AuthResult, Observable<AuthResult>>() {
            @Override
            public Observable<AuthResult> apply(final AuthResult result) throws Exception {
                return api.loginAnonymous(new AnonymousAuthRequest(apiKey, salt, tenant))
                        .map(new Function<AuthToken, AuthResult>() {
                            @Override
                            public AuthResult apply(AuthToken authToken) throws Exception {
                                return result.update(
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

    /**
     * Takes uid before customId, unlike login, but puts them into the same IdentityRegistration
     * slots, so equal values produce equal bodies. The reply is emitted without any conversion.
     */
    @Override
    public Observable<ConditionalAuthResponse> loginConditional(final String uid, final String customId, final ClientIdentityProvider provider, final String apiKey, final String secret, final String salt, final String tenant, final Agreements agreements, final Attributes attributes, final String pincode) {
        return Observable.just(new ConditionalAuthResponse()).flatMap(new Function<ConditionalAuthResponse, Observable<ConditionalAuthResponse>>() {
            @Override
            public Observable<ConditionalAuthResponse> apply(final ConditionalAuthResponse result) throws Exception {
                return api.loginConditional(new IdentityRegistration(provider.getProvider(), uid, apiKey, secret, customId, salt, tenant, agreements, attributes, pincode));
            }
        });
    }

    /**
     * Sends the OAuth token with agreements and attributes passed as null. That, along with the
     * endpoint path, is what separates this method from loginOAuth.
     */
    @Override
    public Observable<AuthResult> loginOAuthNoRegistration(final String token, final String apiKey, final String salt, final String tenant, final String pincode) {
        return Observable.just(new AuthResult()).flatMap(new Function<AuthResult, Observable<AuthResult>>() {
            @Override
            public Observable<AuthResult> apply(final AuthResult result) throws Exception {
                return api.loginOAuthNoRegistration(new ClientRegistrationPayload(token, apiKey, salt, tenant, pincode, null, null))
                        .map(new Function<AuthToken, AuthResult>() {
                            @Override
                            public AuthResult apply(AuthToken authToken) throws Exception {
                                return result.update(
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

    /**
     * Same as loginFacebook, but it posts to the no-registration path and leaves agreements and
     * attributes null in the ClientRegistration body.
     */
    @Override
    public Observable<AuthResult> loginFacebookNoRegistration(final String accessToken, final String apiKey, final String salt, final String tenant) {
        return Observable.just(new AuthResult()).flatMap(new Function<AuthResult, Observable<AuthResult>>() {
            @Override
            public Observable<AuthResult> apply(final AuthResult result) throws Exception {
                return api.loginFacebookNoRegistration(new ClientRegistration(accessToken, apiKey, salt, tenant, null, null))
                        .map(new Function<AuthToken, AuthResult>() {
                            @Override
                            public AuthResult apply(AuthToken authToken) throws Exception {
                                return result.update(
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

    /**
     * Registers through Facebook, with the access token, key, salt, tenant, agreements and
     * attributes all placed in the body.
     */
    @Override
    public Observable<AuthResult> loginFacebook(final String accessToken, final String apiKey, final String salt, final String tenant, final Agreements agreements, final Attributes attributes) {
        return Observable.just(new AuthResult()).flatMap(new Function<AuthResult, Observable<AuthResult>>() {
            @Override
            public Observable<AuthResult> apply(final AuthResult result) throws Exception {
                return api.loginFacebook(new ClientRegistration(accessToken, apiKey, salt, tenant, agreements, attributes))
                        .map(new Function<AuthToken, AuthResult>() {
                            @Override
                            public AuthResult apply(AuthToken authToken) throws Exception {
                                return result.update(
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

    /**
     * Unlike loginFacebook, this also carries a pincode, which the payload constructor takes
     * before agreements and attributes.
     */
    @Override
    public Observable<AuthResult> loginOAuth(final String token, final String apiKey, final String salt, final String tenant, final String pincode, final Agreements agreements, final Attributes attributes) {
        return Observable.just(new AuthResult()).flatMap(new Function<AuthResult, Observable<AuthResult>>() {
            @Override
            public Observable<AuthResult> apply(final AuthResult result) throws Exception {
                return api.loginOAuth(new ClientRegistrationPayload(token, apiKey, salt, tenant, pincode, agreements, attributes))
                        .map(new Function<AuthToken, AuthResult>() {
                            @Override
                            public AuthResult apply(AuthToken authToken) throws Exception {
                                return result.update(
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

    /**
     * Not deferred through flatMap: the ApiKeyRequest is built at once and the raw AuthToken is
     * returned, so the caller reads its fields itself.
     */
    @Override
    public Observable<AuthToken> refreshToken(String accessToken) {
        return api.refreshToken(new ApiKeyRequest(accessToken));
    }
}
