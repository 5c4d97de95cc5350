/*
 * Destroys the popup's web view on the main thread after LoadTimeoutRunnable reports a render
 * timeout. If destroy fails, it logs the exception's cause.
 */
package com.ixlera.sdk.injector.inapp.ui;

import com.ixlera.sdk.SdkLogger;

class WebViewDestroyRunnable implements Runnable {

    final LoadTimeoutRunnable loadTimeoutRunnable;

    WebViewDestroyRunnable(LoadTimeoutRunnable loadTimeoutRunnable) {
        this.loadTimeoutRunnable = loadTimeoutRunnable;
    }

    @Override
    public void run() {
        try {
            SdkLogger.debug("On webview stop loading");
            // The web view is reached through the timeout runnable's PageLoadClient.
            loadTimeoutRunnable.pageLoadClient.webView.destroy();
        } catch (Exception ex) {
            SdkLogger.error("Exception while stopping webview: " + ex.getCause());
        }
    }
}
