/*
 * Single-method callback signalling that an asynchronous step has finished.
 */
package com.ixlera.sdk;

public interface Callback2 {
    void onComplete();
}
