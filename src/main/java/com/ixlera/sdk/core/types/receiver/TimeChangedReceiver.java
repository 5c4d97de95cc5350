package com.ixlera.sdk.core.types.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlera.sdk.ServerTimeSync;

/**
 * Implementation of {@link BroadcastReceiver} that disables the server time sync
 * when the system time changes.
 */
public class TimeChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any broadcast this receiver gets turns sync off, because a system clock change
        // invalidates the offset from server time.
        ServerTimeSync.setDisabled(true);
    }
}
