/*
 * Turns two banner broadcast actions into calls on a listener. The static factories build intents
 * carrying exactly those actions. onReceive sends "presented" to onPresented and "closed" to
 * onClosed. The listener starts as OnBannerListener.NULL, so broadcasts that arrive before
 * setListener is called are silently ignored.
 */
package com.ixlera.sdk.injector.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BannerBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_BANNER_PRESENTED = "com.ixlera.sdk.injector.BANNER_PRESENTED";
    public static final String ACTION_BANNER_CLOSED = "com.ixlera.sdk.injector.BANNER_CLOSED";

    private OnBannerListener listener = OnBannerListener.NULL;

    public static Intent createBannerPresentedIntent() {
        return new Intent(ACTION_BANNER_PRESENTED);
    }

    public static Intent createBannerClosedIntent() {
        return new Intent(ACTION_BANNER_CLOSED);
    }

    /**
     * Passing null replaces the no-op default, so a later matching broadcast throws
     * NullPointerException.
     */
    public void setListener(OnBannerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant is on the left of equals, so a null action does not throw. Any other action
        // falls through and is ignored.
        if (ACTION_BANNER_PRESENTED.equals(intent.getAction())) {
            listener.onPresented();
        } else if (ACTION_BANNER_CLOSED.equals(intent.getAction())) {
            listener.onClosed();
        }
    }
}
