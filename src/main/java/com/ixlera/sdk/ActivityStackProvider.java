/*
 * Exposes the current Activity, registration with the Application, and UI-state listener
 * registration.
 */
package com.ixlera.sdk;

import android.app.Activity;
import android.app.Application;

public interface ActivityStackProvider {
    Activity getCurrentActivity();
    void register(Application application);
    void registerUiStateListener(NoOpLifecycleListener listener);
}
