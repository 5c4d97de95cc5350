/*
 * Left or right alignment keyed by its lowercase API name; getAlignment compares that name
 * exactly, so "Left" or null both give UNKNOWN.
 */
package com.ixlera.sdk.injector.net.model.inject.page;

public enum Alignment {
    LEFT("left"),
    RIGHT("right"),
    UNKNOWN("unknown");

    private final String apiName;

    Alignment(String apiName) {
        this.apiName = apiName;
    }

    public String getApiName() {
        return apiName;
    }

    public static Alignment getAlignment(String apiName) {
        for (Alignment alignment : values()) {
            if (alignment.apiName.equals(apiName)) {
                return alignment;
            }
        }
        return UNKNOWN;
    }
}
