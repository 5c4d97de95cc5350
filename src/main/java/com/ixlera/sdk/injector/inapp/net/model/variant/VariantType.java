// Stands in for the missing VariantType: variant kinds the SDK acts on; the name equals the server's variant type string.
package com.ixlera.sdk.injector.inapp.net.model.variant;

public enum VariantType {
    CONTROL_GROUP
}
