/*
 * Declares the login endpoints: credential, conditional, OAuth, anonymous and other provider
 * logins, plus token refresh. Most emit an AuthResult, but loginConditional emits a
 * ConditionalAuthResponse and refreshToken emits an AuthToken, so callers handle those shapes
 * separately.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.client.model.ClientIdentityProvider;
import com.ixlera.sdk.client.model.ConditionalAuthResponse;
import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;

import io.reactivex.rxjava3.core.Observable;

public interface AuthService {
    /**
     * login and loginConditional take long runs of String arguments, so two swapped positions
     * still compile.
     */
    Observable<AuthResult> login(String body, ClientIdentityProvider clientIdentityProvider, String host, String header, String clientInfo, String applicationId, String email, Agreements agreements, Attributes attributes, String customId);

    Observable<ConditionalAuthResponse> loginConditional(String body, String credentials, ClientIdentityProvider identityProvider, String host, String apiVersion, String clientInfo, String applicationId, Agreements agreements, Attributes attributes, String customId);

    Observable<AuthResult> loginFacebook(String body, String host, String apiVersion, String clientInfo, Agreements agreements, Attributes attributes);

    Observable<AuthResult> loginOAuthNoRegistration(String body, String host, String cid, String customId, String xClientInfo);

    Observable<AuthResult> loginOAuth(String body, String host, String apiVersion, String clientInfo, String applicationId, Agreements agreements, Attributes attributes);

    Observable<AuthToken> refreshToken(String body);

    /**
     * Takes no body, only an auth value together with the API version and application id.
     */
    Observable<AuthResult> loginAnonymous(String auth, String apiVersion, String applicationId);

    Observable<AuthResult> loginFacebookNoRegistration(String body, String apiVersion, String applicationId, String refreshToken);
}
