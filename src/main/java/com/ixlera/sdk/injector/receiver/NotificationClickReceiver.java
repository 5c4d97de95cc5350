/*
 * Handles a tap on a notification body. It turns the action type and action item from the intent
 * into a deep-link, open-URL or app-launch intent, and copies push data entries across as extras.
 * It then records a "push.click" event, notifies the campaign action dispatcher, and starts the
 * intent. When no target was built it returns after tracking without starting anything. If a
 * target with an action has no handling activity, this is reported as a "click.errorReceiver"
 * event.
 */
package com.ixlera.sdk.injector.receiver;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixlera.sdk.CampaignActionDispatcher;
import com.ixlera.sdk.core.utils.SystemUtils;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.IxleraPushKeys;
import com.ixlera.sdk.injector.net.model.ActionType;
import com.ixlera.sdk.injector.net.model.Campaign;

import java.util.HashMap;
import java.util.Set;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ActionType actionType = null;
        Campaign campaign = null;

        Bundle extras = intent.getExtras();
        String actionItem = intent.getStringExtra("actionItem");

        if (extras != null) {
            actionType = (ActionType) extras.getSerializable("actionType");
            campaign = (Campaign) extras.getSerializable("campaign");
        }

        // The data map is read straight from the intent; when it is null no extras are copied and
        // the dispatcher is not notified.
        HashMap data = (HashMap) intent.getSerializableExtra("data");

        Intent onPushIntent = new Intent();

        if (ActionType.DEEP_LINK == actionType && actionItem != null) {
            onPushIntent = SystemUtils.createDeepLinkIntent(actionItem);
        } else if (ActionType.OPEN_URL == actionType && actionItem != null) {
            onPushIntent = SystemUtils.createOpenUrlIntent(actionItem);
        } else if (ActionType.OPEN_IN_APP == actionType) {

            // OPEN_IN_APP reuses the app's own launch intent. NEW_TASK is needed because an
            // activity started from a receiver context has no calling task to join.
            onPushIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

            onPushIntent.setPackage(null);
            onPushIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        }

        if (data != null) {
            Set<String> keys = data.keySet();

            // Pass on the issuer and all non-Ixlera keys
            for (String key : keys) {
                // The issuer key is always passed on even though it is a Ixlera key; other
                // Ixlera keys are left out.
                if (IxleraPushKeys.ISSUER.getKey().equals(key) || !IxleraPushKeys.isIxleraKey(key)) {
                    // Entries are copied as string extras. For example, a map holding the issuer
                    // key, a non-Ixlera key "promo" and one other Ixlera key yields extras for the
                    // issuer and "promo" only.
                    onPushIntent.putExtra(key, (String) data.get(key));
                }
            }
        }

        if (campaign != null) {
            // Tracking and dispatch have their own catch so that a failure there still lets the
            // intent be started below.
            try {
                Tracker.send(new CustomEvent("push.click", campaign.getTitle(), campaign.buildParams()));
                if (data != null) {
                    CampaignActionDispatcher.getInstance()
                            .notifyCampaignAction("push.click", campaign, data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // An intent with neither action nor component means no target was chosen (an unrecognised
        // action type or a missing action item), so the click ends after tracking.
        if (onPushIntent.getAction() == null && onPushIntent.getComponent() == null) {
            return;
        }

        try {
            context.startActivity(onPushIntent);
        } catch (ActivityNotFoundException e) {

            // Only intents with an action are reported; a component-only intent that fails to
            // resolve is dropped without an event.
            if (onPushIntent.getAction() != null) {
                Tracker.send(new CustomEvent("click.errorReceiver", "click.errorReceiver",
                        new TrackerParams.Builder().add("intentAction", onPushIntent.getAction()).build()));
            }

        }

    }

}
