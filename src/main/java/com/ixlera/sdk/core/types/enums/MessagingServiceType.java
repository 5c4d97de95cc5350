/*
 * Enumerates two messaging service types, GMS and HMS, with no behaviour attached.
 */
package com.ixlera.sdk.core.types.enums;

public enum MessagingServiceType {
    GMS, HMS
}
