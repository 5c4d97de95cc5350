/*
 * Exposes the last SDK version and the host type stored in SdkPreferences.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.types.enums.HostApplicationType;

public class HostInfo {
    
    /**
     * Interface fields are static final, so both values are read once at first access and never
     * reflect later preference changes.
     */
    public interface HostInfoValues {
        String sdkVersion = resolveSdkVersion();
        HostApplicationType hostType = resolveHostType();
    }

    private static String resolveSdkVersion() {
        return SdkPreferences.getInstance().getLastSdkVersion();
    }

    private static HostApplicationType resolveHostType() {
        String hostTypeString = SdkPreferences.getInstance().getHostApplicationType();
        return HostApplicationType.getByHostType(hostTypeString);
    }

}
