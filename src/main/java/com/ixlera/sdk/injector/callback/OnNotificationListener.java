/*
 * Callbacks for a notification's lifecycle: received, clicked, dismissed, and an action-button
 * click that also passes the button title. Every callback receives the NotificationInfo. NULL
 * implements all four as empty methods, so it can be installed wherever a listener is required and
 * any event reaching it is dropped.
 */
package com.ixlera.sdk.injector.callback;

import com.ixlera.sdk.injector.callback.model.NotificationInfo;

public interface OnNotificationListener {
    void onNotificationReceived(NotificationInfo info);

    void onNotificationClicked(NotificationInfo info);

    void onNotificationDismissed(NotificationInfo info);

    void onActionButtonClicked(NotificationInfo info, String buttonTitle);

    OnNotificationListener NULL = new OnNotificationListener() {
        @Override
        public void onNotificationReceived(NotificationInfo info) {
        }

        @Override
        public void onNotificationClicked(NotificationInfo info) {
        }

        @Override
        public void onNotificationDismissed(NotificationInfo info) {
        }

        @Override
        public void onActionButtonClicked(NotificationInfo info, String buttonTitle) {
        }
    };
}
