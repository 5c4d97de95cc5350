/*
 * Enumerates error kinds: HTTP, network, missing token, and an UNKNOWN catch-all.
 */
package com.ixlera.sdk.error;

public enum ErrorType {
    HTTP_ERROR, NETWORK_ERROR, NO_TOKEN, UNKNOWN
}
