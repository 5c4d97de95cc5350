/*
 * Declares the Retrofit endpoints used for client authentication. Each method posts its argument
 * as the JSON request body to a relative path and returns an RxJava Observable of the decoded
 * reply. Most of them return an AuthToken, while the conditional login returns a
 * ConditionalAuthResponse instead.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.client.model.ConditionalAuthResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthApi {
    @POST("sauth/v3/auth/login/client")
    Observable<AuthToken> login(@Body IdentityRegistration identityRegistration);

    @POST("sauth/v3/auth/login/client/anonymous")
    Observable<AuthToken> loginAnonymous(@Body AnonymousAuthRequest anonymousAuthRequest);

    @POST("sauth/v3/auth/login/client/conditional")
    Observable<ConditionalAuthResponse> loginConditional(@Body IdentityRegistration identityRegistration);

    @POST("v4/auth/login/client/facebook")
    Observable<AuthToken> loginFacebook(@Body ClientRegistration clientRegistration);

    @POST("v4/auth/login/client/oauth")
    Observable<AuthToken> loginOAuth(@Body ClientRegistrationPayload clientRegistrationPayload);

    /**
     * The no-registration variants reuse the same body types as their registering counterparts and
     * differ only in the path.
     */
    @POST("v4/auth/login/client/facebook/no-registration")
    Observable<AuthToken> loginFacebookNoRegistration(@Body ClientRegistration clientRegistration);

    @POST("v4/auth/login/client/oauth/no-registration")
    Observable<AuthToken> loginOAuthNoRegistration(@Body ClientRegistrationPayload clientRegistrationPayload);

    @POST("sauth/v3/auth/refresh/client")
    Observable<AuthToken> refreshToken(@Body ApiKeyRequest apiKeyPostData);
}
