/*
 * Builds the app-start event, which carries app, device, OS, network and root-status details, and
 * sends it through Tracker. The event goes out either when asked directly or when a settings
 * broadcast arrives. Each instance registers itself with TrackerCallbacks and EventDispatcher as
 * it is constructed, and it keeps one readiness flag: a TrackerCallbacks dispatch marks it ready,
 * and after that a general_settings_enabled value of true no longer triggers the send.
 */
package com.ixlera.sdk.event;

import android.graphics.Point;

import com.ixlera.sdk.DeviceInfo;
import com.ixlera.sdk.Dispatcher;
import com.ixlera.sdk.EventDispatcher;
import com.ixlera.sdk.EventListener;
import com.ixlera.sdk.HostInfo;
import com.ixlera.sdk.NetworkUtils;
import com.ixlera.sdk.RootDetector;
import com.ixlera.sdk.TrackerCallbacks;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.model.interaction.AppStartedEvent;

import java.util.HashMap;

public class AppStartedTracker implements EventListener {
    /**
     * Set by the first TrackerCallbacks dispatch that reaches onEvent and never cleared, so it can
     * only block later sends driven by settings broadcasts.
     */
    private boolean sdkReady = false;

    public AppStartedTracker() {
        registerListeners();
    }

    private void sendAppStarted() {
        Tracker.send(
                createAppStartedEvent("APP_STARTED"));
    }

    /**
     * Reads the shared DeviceInfo, HostInfo and NetworkUtils holders at call time, so the event
     * reflects whatever they hold at that moment. The origin argument is stored unchanged under
     * the "origin" key.
     */
    public AppStartedEvent createAppStartedEvent(String origin) {

        // get informations
        Point deviceResolution = DeviceInfo.getScreenSize();

        // create params
        TrackerParams params = new TrackerParams.Builder()

                .add("currentSDKVersion", "5.9.0")
                .add("lastSDKVersion", HostInfo.HostInfoValues.sdkVersion)
                .add("sdkVersionCode", "209")

                .add("applicationName",
                        DeviceInfo.getAppName(Ixlera.getApplicationContext()))
                .add("version", DeviceInfo.getAppVersion())
                .add("appVersionCode", DeviceInfo.getAppBuild())

                .add("deviceId", DeviceInfo.getAndroidId())
                .add("deviceModel", DeviceInfo.DeviceProperties.model)
                .add("deviceManufacturer", DeviceInfo.DeviceProperties.manufacturer)
                .add("deviceResolution",
                        deviceResolution.x + "x" + deviceResolution.y)
                .add("deviceType", DeviceInfo.DeviceProperties.deviceType)
                .add("os", DeviceInfo.DeviceProperties.messagingService)
                .add("osVersion", DeviceInfo.DeviceProperties.osVersion)
                .add("osLanguage", DeviceInfo.DeviceProperties.language)

                .add("systemPushConsent", DeviceInfo.DeviceProperties.notificationStatus)
                .add("backgroundRestricted", DeviceInfo.isBackgroundRestricted())

                .add("networkType", NetworkUtils.NetworkDetails.connectionType)

                .add("deviceRooted", RootDetector.isRooted())

                .add("origin", origin)
                .build();

        // The event copies the builder's map into its own params, so the optional keys below are
        // written into the event's map only.
        AppStartedEvent appStartedEvent = new AppStartedEvent("AppStarted", params);

        // optional params
        if (NetworkUtils.NetworkDetails.networkCountry != null) {
            appStartedEvent.getParams().put("networkCountry", NetworkUtils.NetworkDetails.networkCountry);
        }
        if (NetworkUtils.NetworkDetails.networkGeneration != null) {
            appStartedEvent.getParams().put("cellType", NetworkUtils.NetworkDetails.networkGeneration);
        }
        if (NetworkUtils.NetworkDetails.operatorName != null) {
            appStartedEvent.getParams().put("cellCarrier", NetworkUtils.NetworkDetails.operatorName);
        }
        if (NetworkUtils.NetworkDetails.simCountry != null) {
            appStartedEvent.getParams().put("cellCountry", NetworkUtils.NetworkDetails.simCountry);
        }
        if (NetworkUtils.NetworkDetails.roamingState != null) {
            appStartedEvent.getParams().put("cellRoaming", NetworkUtils.NetworkDetails.roamingState);
        }

        return appStartedEvent;
    }

    @Override
    public void onEvent(Dispatcher eventClass, HashMap<String, Object> object) {
        // Compares exact runtime classes, so a subclass of either dispatcher does not match.
        if (eventClass.getClass() == TrackerCallbacks.class) {
            sdkReady = true;
        }
        if (eventClass.getClass() == EventDispatcher.class && object.containsKey("general_settings_enabled")) {
            // The value is cast to Boolean, so it must be a Boolean or null; a null value is
            // unboxed below unless sdkReady is already true.
            handleGeneralSettingsEnabled((Boolean) object.get("general_settings_enabled"));
        }
    }

    private void handleGeneralSettingsEnabled(Boolean enabled) {
        // Checks sdkReady first, so once the tracker is ready the flag value is not read. While
        // sdkReady is false, every broadcast carrying true sends another event.
        if (!sdkReady && enabled) {
            sendAppStarted();
        }
    }

    private void registerListeners() {
        TrackerCallbacks.getInstance().addListener(this);
        EventDispatcher.getInstance().addListener(this);
    }
}
