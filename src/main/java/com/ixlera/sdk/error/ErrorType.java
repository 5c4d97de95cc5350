// Stands in for the missing ErrorType: kind of failure behind an ApiError.
package com.ixlera.sdk.error;

public enum ErrorType {
    HTTP_ERROR, NETWORK_ERROR, NO_TOKEN, UNKNOWN
}
