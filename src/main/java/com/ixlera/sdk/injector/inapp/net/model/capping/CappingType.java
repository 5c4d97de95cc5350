/*
 * Two capping-type constants, LIFETIME and ON_TIME, with no behaviour.
 */
package com.ixlera.sdk.injector.inapp.net.model.capping;

public enum CappingType {
    LIFETIME,
    ON_TIME
}
