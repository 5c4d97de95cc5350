/*
 * Runs on its own thread for each page load that starts and waits for the configured rendering
 * timeout. If PageLoadClient has not cleared the shared flag by then, it clears the campaign
 * guard, sends inApp.renderFail and posts the web view's destruction to the main thread.
 */
package com.ixlera.sdk.injector.inapp.ui;

import android.os.Handler;
import android.os.Looper;

import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.core.Ixlera;

class LoadTimeoutRunnable implements Runnable {

    final PageLoadClient pageLoadClient;

    LoadTimeoutRunnable(PageLoadClient pageLoadClient) {
        this.pageLoadClient = pageLoadClient;
    }

    @Override
    public void run() {
        pageLoadClient.timeoutFlag[0] = true;
        try {
            // renderingTimeout is taken in milliseconds, as Thread.sleep expects. An interruption
            // is printed, and the check below still runs.
            Thread.sleep(Ixlera.settings.inAppMessaging.renderingTimeout);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        //If the page still hasn't finished loading, reports a render failure and destroys the webview
        if (pageLoadClient.timeoutFlag[0]) {

            SdkLogger.debug("On webview loading timeout");

            pageLoadClient.popupRunnable.manager.campaignShown = false;
            pageLoadClient.popupRunnable.manager.trackRenderFail(pageLoadClient.popupRunnable.test, pageLoadClient.popupRunnable.variant, pageLoadClient.popupRunnable.campaignHash, pageLoadClient.popupRunnable.options.getAdditionalParameters());

            new Handler(Looper.getMainLooper()).postDelayed(new WebViewDestroyRunnable(this), 0);


        }
    }
}
