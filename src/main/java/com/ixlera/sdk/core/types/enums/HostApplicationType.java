/*
 * Identifies the host application kind and maps a string back to a constant.
 */
package com.ixlera.sdk.core.types.enums;

public enum HostApplicationType {
    UNKNOWN, REACT_NATIVE;

    public String getHostType() {
        return name();
    }

    /**
     * Matching is exact and case-sensitive, so null or an unlisted string such as "react_native"
     * returns UNKNOWN.
     */
    public static HostApplicationType getByHostType(String hostType) {
        for (HostApplicationType type : values()) {
            if (type.getHostType().equals(hostType)) return type;
        }
        return UNKNOWN;
    }
}
