// Stands in for the missing CappingType: capping kinds; the names equal the server's capping type strings.
package com.ixlera.sdk.injector.inapp.net.model.capping;

public enum CappingType {
    LIFETIME,
    ON_TIME
}
