// Stands in for the missing MessagingServiceType: push service of the device (Google or Huawei).
package com.ixlera.sdk.core.types.enums;

public enum MessagingServiceType {
    GMS, HMS
}
