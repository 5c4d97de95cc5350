/*
 * Records the dismissal of a notification. When the intent carries a campaign, it sends a
 * "push.dismiss" event with the campaign's own parameters. If a push data map is also present, it
 * forwards the same action to the campaign action dispatcher. Any exception is caught and printed.
 */
package com.ixlera.sdk.injector.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixlera.sdk.CampaignActionDispatcher;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.net.model.Campaign;

import java.util.HashMap;

public class NotificationDismissReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        try {

            Campaign campaign = null;

            Bundle extras = intent.getExtras();
            // The data map comes from the intent itself. A missing campaign skips both tracking
            // and dispatch, even when data is present.
            HashMap data = (HashMap) intent.getSerializableExtra("data");

            if (extras != null) {
                campaign = (Campaign) extras.getSerializable("campaign");
            }

            if (campaign != null) {
                Tracker.send(new CustomEvent("push.dismiss", campaign.getTitle(), campaign.buildParams()));
                if (data != null) {
                    CampaignActionDispatcher.getInstance()
                            .notifyCampaignAction("push.dismiss", campaign, data);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
