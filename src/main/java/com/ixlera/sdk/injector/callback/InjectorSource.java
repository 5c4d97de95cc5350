/*
 * Two constants, BANNER and WALKTHROUGH, passed to the OnInjectorListener callbacks as the source.
 */
package com.ixlera.sdk.injector.callback;

public enum InjectorSource {
    BANNER,
    WALKTHROUGH
}
