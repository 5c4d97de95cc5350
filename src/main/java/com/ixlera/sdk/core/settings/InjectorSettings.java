// Stands in for the injector part of the missing Settings.
package com.ixlera.sdk.core.settings;

/**
 * Reached as Settings.injector. It holds one flag, off by default.
 */
public class InjectorSettings {

    /**
     * When true the walkthrough is fetched and shown without an app call.
     */
    public boolean automatic = false;
}
