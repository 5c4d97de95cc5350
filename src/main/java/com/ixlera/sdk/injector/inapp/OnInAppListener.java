/*
 * Adds one method to IInAppListener, onContextFromAppRequired, which returns a HashMap for the
 * given message data.
 */
package com.ixlera.sdk.injector.inapp;

import java.util.HashMap;

public interface OnInAppListener extends IInAppListener {

    HashMap<String, Object> onContextFromAppRequired(InAppMessageData data);

    /**
     * Shows every message, ignores the callbacks and supplies no context.
     */
    OnInAppListener NULL = new OnInAppListener() {
        @Override
        public HashMap<String, Object> onContextFromAppRequired(InAppMessageData data) {
            // Returns null rather than an empty map, so code using this default must check for
            // null before reading entries.
            return null;
        }

        @Override
        public boolean shouldShow(InAppMessageData data) {
            return true;
        }

        @Override
        public void onShown(InAppMessageData data) {
        }

        @Override
        public void onDismissed(InAppMessageData data) {
        }

        @Override
        public void onHandledOpenUrl(InAppMessageData data) {
        }

        @Override
        public void onHandledOpenDeepLink(InAppMessageData data) {
        }

        @Override
        public void onCustomAction(String name, HashMap<String, Object> params, InAppMessageData data) {
        }
    };
}
