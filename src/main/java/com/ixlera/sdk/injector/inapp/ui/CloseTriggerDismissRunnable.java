/*
 * Dismisses the manager's current popup window when JsBridge.closeAndTrigger posts it to the UI
 * thread.
 */
package com.ixlera.sdk.injector.inapp.ui;

class CloseTriggerDismissRunnable implements Runnable {

    final JsBridge jsBridge;

    CloseTriggerDismissRunnable(JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    @Override
    public void run() {
        jsBridge.popupRunnable.manager.popupWindow.dismiss();
    }
}
