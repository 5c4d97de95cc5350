/*
 * Authenticates from a single ClientData object and emits an AuthResult.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.client.model.simpleAuth.ClientData;

import io.reactivex.rxjava3.core.Observable;

public interface ClientAuthService {
    Observable<AuthResult> authenticate(ClientData clientData);
}
