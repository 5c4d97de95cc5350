/*
 * Compares a fixed build code with the code saved in SdkPreferences to classify startup as same
 * version, fresh install or upgrade. It runs the migration chain on upgrade, then saves the new
 * code and version string. The three flags live on the lazily built singleton and are only ever
 * set to true, so they keep their values for later calls.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.types.enums.HostApplicationType;

/**
 * Manages the initialization of the SDK:
 * . Detecting version changes and migrating data after an upgrade
 * . Registering callbacks to be run once the network connection is available
 */
public class SdkInitializer {
    private static SdkInitializer instance = null;

    private boolean isSameVersion = false;
    private boolean isFreshInstall = false;
    private boolean isUpgrade = false;
    private SdkPreferences storage;

    public static SdkInitializer getInstance() {
        if (instance == null) {
            instance = new SdkInitializer();
        }
        return instance;
    }

    private String readStoredString() {
        ensureStorage();
        return storage.getCurrentSdkVersion();
    }

    private int readStoredInt() {
        ensureStorage();
        return storage.getAppCode();
    }

    /**
     * Any exception from the monitor counts as offline, which leads to the callback being
     * registered.
     */
    private boolean isRegistered() {
        try {
            return ConnectivityMonitor.getInstance().isOnline();
        } catch (Exception e) {
            return false;
        }
    }

    private void ensureStorage() {
        if (storage == null) {
            storage = SdkPreferences.getInstance();
        }
    }

    private void configureStorage() {
        if (storage == null) {
            storage = SdkPreferences.getInstance();
        }
        storage.setAppCode(getVersionCode());
        storage.setCurrentSdkVersion("5.9.0");
    }

    private void migrateData() {
        // Built from the current and stored codes. runAll executes only when initialize reports
        // true.
        ProcessorChain chain = new ProcessorChain(getVersionCode(), readStoredInt());
        if (chain.initialize()) {
            chain.runAll();
        }
        // Copies the still-stored version string into the last-version slot. This must happen
        // before configureStorage, which overwrites the current version.
        storage.setLastSdkVersion(readStoredString());
    }

    public void initialize(HostApplicationType hostApplicationType, Callback2 callback){
        startSdk(callback);
        setHostType(hostApplicationType);
    }

    /**
     * When the codes are equal, it only registers the callback and returns, leaving storage
     * untouched. A stored -1 marks a fresh install, and since 209 > -1 it also sets isUpgrade, so
     * a first run registers the callback, migrates, registers again and then saves the codes.
     */
    public synchronized void startSdk(Callback2 callback) {
        detectVersionChange();
        if (isSameVersion) {
            registerUpgradeCallback(callback);
            return;
        }
        if (isFreshInstall) {
            registerInstallCallback(callback);
        }

        if (isUpgrade) {
            migrateData();
        }

        registerCallback(callback);
        configureStorage();
    }

    private void detectVersionChange() {
        ensureStorage();
        int currentAppVersion = getVersionCode();
        int storedAppVersion = readStoredInt();
        if (currentAppVersion == storedAppVersion) {
            isSameVersion = true;
        }
        if (storedAppVersion == -1) {
            isFreshInstall = true;
        }
        if (currentAppVersion > storedAppVersion) {
            isUpgrade = true;
        }
    }

    private void registerUpgradeCallback(Callback2 callback) {
        if (!isRegistered()) {
            ConnectivityMonitor.getInstance().initialize(callback);
        }
    }

    private void registerInstallCallback(Callback2 callback) {
        if (!isRegistered()) {
            ConnectivityMonitor.getInstance().initialize(callback);
        }
    }

    private void registerCallback(Callback2 callback) {
        if (!ConnectivityMonitor.getInstance().isOnline()) {
            ConnectivityMonitor.getInstance().initialize(callback);
        }
    }

    private void setHostType(HostApplicationType hostApplicationType) {
        ensureStorage();
        storage.setHostApplicationType(
                hostApplicationType.getHostType()
        );
    }

    private int getVersionCode() {
        return 209;
    }
}
