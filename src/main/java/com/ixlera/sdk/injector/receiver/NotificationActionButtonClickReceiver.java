package com.ixlera.sdk.injector.receiver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixlera.sdk.PushClickHandler;

public class NotificationActionButtonClickReceiver extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity exists only to hand the click on and then finish straight away.
        PushClickHandler.handleActionButtonClick(getIntent());

        finish();

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        // Reads getIntent(), which now holds the intent passed in, since setIntent is called here.
        PushClickHandler.handleActionButtonClick(getIntent());

        finish();

    }

}
