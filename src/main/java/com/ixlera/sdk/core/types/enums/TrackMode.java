/*
 * Holds a single tracking mode constant, FINE, with no behaviour attached.
 */
package com.ixlera.sdk.core.types.enums;

public enum TrackMode {
    FINE
}
