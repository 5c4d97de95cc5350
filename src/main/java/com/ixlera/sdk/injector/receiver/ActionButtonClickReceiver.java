/*
 * Handles a tap on a notification action button. It reads the action type, campaign, data map and
 * button title from the broadcast intent, and builds a deep-link or open-URL intent for DEEP_LINK
 * and OPEN_URL actions. It then records a "push.button.click" event and notifies the campaign
 * action dispatcher when a data map is present. Finally it closes system dialogs and starts the
 * built intent. Exceptions raised anywhere in this sequence are caught and printed rather than
 * propagated.
 */
package com.ixlera.sdk.injector.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixlera.sdk.CampaignActionDispatcher;
import com.ixlera.sdk.core.utils.SystemUtils;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.net.model.ActionType;
import com.ixlera.sdk.injector.net.model.Campaign;

import java.util.HashMap;

/**
 * BroadcastReceiver that handles action buttons click event
 */
public class ActionButtonClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        try {

            // These three values stay null when the intent has no extras, so each later step
            // checks for null before using them.
            ActionType actionType = null;
            Campaign campaign = null;
            HashMap data = null;

            Bundle extras = intent.getExtras();
            String actionItem = intent.getStringExtra("actionButtonItem");
            String actionButtonTitle = intent.getStringExtra("actionButtonTitle");

            if (extras != null) {
                actionType = (ActionType) extras.getSerializable("actionType");
                campaign = (Campaign) extras.getSerializable("campaign");
                data = (HashMap) extras.getSerializable("data");
            }

            Intent onPushIntent = new Intent();

            // A target is built only when an action item string is present; any other action type,
            // or a missing item, leaves the blank Intent created above.
            if (ActionType.DEEP_LINK == actionType && actionItem != null) {
                onPushIntent = SystemUtils.createDeepLinkIntent(actionItem);
            } else if (ActionType.OPEN_URL == actionType && actionItem != null) {
                onPushIntent = SystemUtils.createOpenUrlIntent(actionItem);
            }

            if (campaign != null) {

                TrackerParams params = new TrackerParams.Builder()
                        .add("id", campaign.getHashId())
                        .add("variantId", campaign.getVariantId())
                        .add("campaignType", campaign.getType())
                        .add("campaignTitle", campaign.getTitle())
                        .add("actionButtonTitle", actionButtonTitle)
                        .build();

                Tracker.send(new CustomEvent("push.button.click", campaign.getTitle(), params));

                // The tracking event above is sent whenever a campaign exists, but the dispatcher
                // is notified only when the data map is also present.
                if (data != null) {
                    CampaignActionDispatcher.getInstance()
                            .notifyPushButtonClick(actionButtonTitle, campaign, data);
                }

            }

            // ACTION_CLOSE_SYSTEM_DIALOGS asks the system to close open system dialogs, such as
            // the notification shade, before the target activity is started.
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            context.startActivity(onPushIntent);


        } catch (Exception e) {

            e.printStackTrace();
        }

    }


}
