/*
 * Contract for the three in-app network calls: checking segments from a payload, fetching segment
 * definitions, and a call that takes a flag and a payload. Each one returns an RxJava Observable
 * of its response model.
 */
package com.ixlera.sdk.injector.inapp.net.service;

import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegment;
import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegmentPayload;
import com.ixlera.sdk.injector.inapp.net.model.DefinitionSegments;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinja;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinjaOrCheckSegmentPayload;

import io.reactivex.rxjava3.core.Observable;

public interface IInAppWebService {
    Observable<CheckAbxAndSegment> checkAbxAndSegments(CheckAbxAndSegmentPayload payload);
    Observable<DefinitionSegments> getDefinitions();
    /**
     * Only this call takes a flag besides its payload; InAppWebService passes both to InAppApi
     * unchanged.
     */
    Observable<RenderJinja> renderJinjaOrForceCheckSegment(Boolean forceCheckSegment, RenderJinjaOrCheckSegmentPayload payload);
}
