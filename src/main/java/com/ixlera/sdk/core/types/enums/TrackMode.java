// Stands in for the missing TrackMode: auto-tracking depth.
package com.ixlera.sdk.core.types.enums;

public enum TrackMode {
    FINE
}
