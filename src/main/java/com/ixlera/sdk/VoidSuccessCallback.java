/*
 * One-method callback signalling success without passing any value.
 */
package com.ixlera.sdk;

public interface VoidSuccessCallback {
    void onSuccess();
}
