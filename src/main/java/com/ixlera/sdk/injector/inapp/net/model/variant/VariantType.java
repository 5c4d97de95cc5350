/*
 * A single constant, CONTROL_GROUP, with no behaviour.
 */
package com.ixlera.sdk.injector.inapp.net.model.variant;

public enum VariantType {
    CONTROL_GROUP
}
