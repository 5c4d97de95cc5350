/*
 * Caller-facing contract for fetching the walkthrough and the push list; the implementation
 * supplies the client identity itself, so neither method takes arguments.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.injector.net.model.inject.walkthrough.WalkthroughResponse;
import com.ixlera.sdk.injector.net.model.push.notification.IxleraPushResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface InjectorApi {
    Observable<WalkthroughResponse> getWalkthrough();
    Observable<List<IxleraPushResponse>> getPushes();
}
