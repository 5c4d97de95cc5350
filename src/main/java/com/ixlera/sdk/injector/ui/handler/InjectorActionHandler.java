/*
 * Holds one OnInjectorListener in a static field, shared process-wide and read through its getter.
 */
package com.ixlera.sdk.injector.ui.handler;

import com.ixlera.sdk.injector.callback.OnInjectorListener;

public class InjectorActionHandler {

    private static OnInjectorListener onInjectorListener;

    public static OnInjectorListener getOnInjectorListener() {
        return onInjectorListener;
    }
}
