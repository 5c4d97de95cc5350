/*
 * Callbacks for a walkthrough: loaded with its WalkthroughResponse, a loading failure with an
 * ApiError, then presented and closed. NULL implements all four as empty methods, and
 * WalkthroughBroadcastReceiver uses it as its starting listener.
 */
package com.ixlera.sdk.injector.callback;

import com.ixlera.sdk.error.ApiError;
import com.ixlera.sdk.injector.net.model.inject.walkthrough.WalkthroughResponse;

public interface OnWalkthroughListener {
    void onLoaded(WalkthroughResponse walkthrough);

    void onLoadingError(ApiError error);

    void onPresented();

    void onClosed();

    OnWalkthroughListener NULL = new OnWalkthroughListener() {
        @Override
        public void onLoaded(WalkthroughResponse walkthrough) {
        }

        @Override
        public void onLoadingError(ApiError error) {
        }

        @Override
        public void onPresented() {
        }

        @Override
        public void onClosed() {
        }
    };
}
