/*
 * Holds SDK-wide switches and limits. Pins added here go into a static list shared by every
 * instance, while the other values belong to each instance.
 */
package com.ixlera.sdk.core.settings;

import com.ixlera.sdk.EventDispatcher;

import java.util.ArrayList;
import java.util.List;

public class GeneralSettings {

    private volatile static List<String> sslPinningPins = new ArrayList<>();

    private boolean sdkEnabled = true;

    public boolean shouldDestroySessionOnApiKeyChange = true;

    /**
     * Defaults to 30 * 60 = 1800, which is also the floor the setter enforces.
     */
    private int minTokenRefreshInterval = 30 * 60;

    private boolean enabledOverride = false;

    public void addSSLPinningPin(String pin) {
        sslPinningPins.add(pin);
    }

    public int getMinTokenRefreshInterval() {
        return minTokenRefreshInterval;
    }

    public List<String> getSSLPinningPin() {
        return sslPinningPins;
    }

    public boolean isSDKEnabled() {
        return sdkEnabled;
    }

    public void setMinTokenRefreshInterval(int interval) {
        // Values below 1800 are raised, so 600 becomes 1800, while 3600 is kept.
        interval = Math.max(interval, 30 * 60);
        minTokenRefreshInterval = interval;
    }

    public void setSDKEnabled(boolean sdkEnabled) {
        this.sdkEnabled = sdkEnabled;
        EventDispatcher.getInstance().dispatchEvent("general_settings_enabled", sdkEnabled);
    }
}
