/*
 * Runs on every dismissal of the popup window, whatever caused it. It clears the manager's
 * campaign guard so the next show can proceed, then passes the campaign's original message data to
 * the listener's onDismissed.
 */
package com.ixlera.sdk.injector.inapp.ui;

import android.widget.PopupWindow;

import com.ixlera.sdk.SdkLogger;

class DismissListener implements PopupWindow.OnDismissListener {

    final PopupRunnable popupRunnable;

    DismissListener(PopupRunnable popupRunnable) {
        this.popupRunnable = popupRunnable;
    }

    @Override
    public void onDismiss() {
        SdkLogger.debug("On inApp Dismissed");
        popupRunnable.manager.campaignShown = false;
        popupRunnable.manager.listener.onDismissed(popupRunnable.data);
    }
}
