/*
 * Activity that only hands a notification-open intent to the push click handler and then finishes
 * at once. It does this both on creation and when a running instance receives a new intent.
 */
package com.ixlera.sdk.injector.receiver;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ixlera.sdk.PushClickHandler;

public class NotificationOpenedReceiver extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            PushClickHandler.handlePushClick(getIntent());
        } catch (Exception e) {
            // Handler failures are printed here so that finish() still runs and the activity does
            // not stay open.
            e.printStackTrace();
        }

        finish();

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        try {
            // Reads getIntent(), which setIntent has updated to the new intent.
            PushClickHandler.handlePushClick(getIntent());
        } catch (Exception e) {
            e.printStackTrace();
        }

        finish();

    }
}
