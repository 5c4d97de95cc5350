/*
 * Two boolean callbacks, each receiving a URL or deep link together with its InjectorSource.
 */
package com.ixlera.sdk.injector.callback;

public interface OnInjectorListener {
    boolean onOpenUrl(InjectorSource source, String url);

    boolean onDeepLink(InjectorSource source, String deepLink);
}
