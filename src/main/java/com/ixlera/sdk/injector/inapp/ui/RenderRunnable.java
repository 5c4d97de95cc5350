/*
 * Shows the loaded popup on the main thread once PageLoadClient reports that the page finished,
 * placing it on the activity's decor view according to the template. It then records the display
 * and reports it to the listener and to analytics.
 */
package com.ixlera.sdk.injector.inapp.ui;

import android.view.Gravity;

import com.ixlera.sdk.SdkLogger;

class RenderRunnable implements Runnable {

    final PageLoadClient pageLoadClient;

    RenderRunnable(PageLoadClient pageLoadClient) {
        this.pageLoadClient = pageLoadClient;
    }

    @Override
    public void run() {
        try {
            SdkLogger.debug("Rendering popup started");

            // UNKNOWN templates are never shown. Clearing the guard lets the next campaign
            // through, while the built popup and web view are left as they are.
            if (pageLoadClient.template.equals(InAppTemplate.UNKNOWN)) {
                pageLoadClient.popupRunnable.manager.campaignShown = false;
                return;
            }

            // MODAL and FULLSCREEN are centered, TOP_BAR is placed at the top and BOTTOM_BAR at
            // the bottom, all with zero offset.
            switch (pageLoadClient.template) {
                case MODAL:
                    pageLoadClient.popupRunnable.manager.popupWindow.showAtLocation(pageLoadClient.decorView, Gravity.CENTER, 0, 0);
                case FULLSCREEN:
                    pageLoadClient.popupRunnable.manager.popupWindow.showAtLocation(pageLoadClient.decorView, Gravity.CENTER, 0, 0);
                    break;
                case TOP_BAR:
                    pageLoadClient.popupRunnable.manager.popupWindow.showAtLocation(pageLoadClient.decorView, Gravity.TOP, 0, 0);
                    break;
                case BOTTOM_BAR:
                    pageLoadClient.popupRunnable.manager.popupWindow.showAtLocation(pageLoadClient.decorView, Gravity.BOTTOM, 0, 0);
                default:
                    break;
            }

            // Only non-test campaigns are saved as displayed, so test messages leave no display
            // record.
            if (!pageLoadClient.popupRunnable.test) {
                pageLoadClient.popupRunnable.manager.storageManager.saveInAppDisplayed(pageLoadClient.popupRunnable.campaignHash);
            }
            pageLoadClient.popupRunnable.manager.listener.onShown(pageLoadClient.popupRunnable.data);


            pageLoadClient.popupRunnable.manager.trackShow(pageLoadClient.popupRunnable.test, pageLoadClient.popupRunnable.variant, pageLoadClient.popupRunnable.campaignHash, pageLoadClient.popupRunnable.options.getAdditionalParameters());

        } catch (Exception e) {
            // A failure, for example showAtLocation on an activity whose window is gone, clears
            // the guard; onShown and inApp.show are then skipped.
            SdkLogger.error("Error while rendering inApp: " + e.getMessage());
            pageLoadClient.popupRunnable.manager.campaignShown = false;
            e.printStackTrace();
        }
    }
}
