/*
 * Turns two walkthrough broadcast actions into calls on a listener. The static factories build
 * intents carrying exactly those actions. onReceive sends "presented" to onPresented and "closed"
 * to onClosed. The listener starts as OnWalkthroughListener.NULL, so broadcasts that arrive before
 * setListener is called are ignored.
 */
package com.ixlera.sdk.injector.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WalkthroughBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_WALKTHROUGH_PRESENTED = "com.ixlera.sdk.injector.WALKTHROUGH_PRESENTED";
    public static final String ACTION_WALKTHROUGH_CLOSED = "com.ixlera.sdk.injector.WALKTHROUGH_CLOSED";

    private OnWalkthroughListener listener = OnWalkthroughListener.NULL;

    public static Intent createWalkthroughPresentedIntent() {
        return new Intent(ACTION_WALKTHROUGH_PRESENTED);
    }

    public static Intent createWalkthroughClosedIntent() {
        return new Intent(ACTION_WALKTHROUGH_CLOSED);
    }

    /**
     * Passing null replaces the no-op default, so a later matching broadcast throws
     * NullPointerException.
     */
    public void setListener(OnWalkthroughListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant is on the left of equals, so a null action does not throw. Any other action
        // is ignored.
        if (ACTION_WALKTHROUGH_PRESENTED.equals(intent.getAction())) {
            listener.onPresented();
        } else if (ACTION_WALKTHROUGH_CLOSED.equals(intent.getAction())) {
            listener.onClosed();
        }
    }
}
