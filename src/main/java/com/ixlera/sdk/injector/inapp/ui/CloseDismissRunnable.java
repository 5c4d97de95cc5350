/*
 * Dismisses the manager's current popup window; JsBridge.close posts it to the activity's UI
 * thread.
 */
package com.ixlera.sdk.injector.inapp.ui;

class CloseDismissRunnable implements Runnable {

    final JsBridge jsBridge;
    CloseDismissRunnable(JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    @Override
    public void run() {
        jsBridge.popupRunnable.manager.popupWindow.dismiss();
    }
}
