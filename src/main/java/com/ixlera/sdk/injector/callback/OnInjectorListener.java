// Stands in for the missing OnInjectorListener: lets the host app handle links tapped in injector screens; returning true closes the screen.
package com.ixlera.sdk.injector.callback;

public interface OnInjectorListener {
    boolean onOpenUrl(InjectorSource source, String url);

    boolean onDeepLink(InjectorSource source, String deepLink);
}
