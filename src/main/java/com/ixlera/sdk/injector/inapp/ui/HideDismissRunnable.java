/*
 * Dismisses the manager's current popup window; JsBridge.hide posts it to the activity's UI
 * thread.
 */
package com.ixlera.sdk.injector.inapp.ui;

class HideDismissRunnable implements Runnable {

    final JsBridge jsBridge;

    HideDismissRunnable(JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    @Override
    public void run() {
        jsBridge.popupRunnable.manager.popupWindow.dismiss();
    }
}
