/*
 * Dismisses the campaign's popup window when the in-app web view reports that it was detached from
 * its window.
 */
package com.ixlera.sdk.injector.inapp.ui;

class DetachListener implements IWebViewListener {

    final PopupRunnable popupRunnable;

    DetachListener(PopupRunnable popupRunnable) {
        this.popupRunnable = popupRunnable;
    }

    @Override
    public void onWindowDetached() {
        popupRunnable.manager.popupWindow.dismiss();
    }
}
