/*
 * Holds in-app messaging limits: an update interval that defaults to and never drops below 600,
 * and a public rendering timeout of 2000.
 */
package com.ixlera.sdk.core.settings;

public class InAppMessagingSettings {

    private int maxDefinitionUpdateIntervalLimit = 60 * 10;
    public int renderingTimeout = 2000;

    public int getMaxDefinitionUpdateIntervalLimit() {
        return maxDefinitionUpdateIntervalLimit;
    }

    public void setMaxDefinitionUpdateIntervalLimit(int interval) {
        interval = Math.max(interval, 60 * 10);
        maxDefinitionUpdateIntervalLimit = interval;
    }
}
