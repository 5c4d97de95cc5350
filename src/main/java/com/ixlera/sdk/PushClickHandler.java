/*
 * Handles taps on a push notification or on one of its action buttons. It pulls the campaign, an
 * optional button title and an optional data map from the intent extras, records a custom tracking
 * event and then hands the campaign to CampaignActionDispatcher. Intents without extras or without
 * a campaign are ignored entirely.
 */
package com.ixlera.sdk;

import android.content.Intent;
import android.os.Bundle;

import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.net.model.Campaign;

import java.util.HashMap;

public class PushClickHandler {

    public static void handleActionButtonClick(Intent intent) {
        final Campaign campaign;
        final String actionButtonTitle;
        HashMap data = null;
        Bundle intentExtras = intent.getExtras();
        // data may stay null and is passed to the dispatcher as it is.
        if ( intentExtras != null ) {
            campaign = (Campaign) intentExtras.getSerializable("campaign");
            actionButtonTitle = intent.getStringExtra("actionButtonTitle");
            data = (HashMap) intentExtras.getSerializable("data");
        } else {
            campaign = null;
            actionButtonTitle = null;
        }
        if (campaign != null) {
            // Tracking is done before dispatch, so the event has already been sent if listener
            // code later throws.
            trackPushButtonClick(campaign, actionButtonTitle);
            CampaignActionDispatcher.getInstance().notifyPushButtonClick(actionButtonTitle, campaign, data);
        }
    }

    public static void handlePushClick(Intent intent) {
        final Campaign campaign;
        HashMap data = null;
        Bundle intentExtras = intent.getExtras();
        if (intentExtras != null) {
            campaign = (Campaign) intentExtras.getSerializable("campaign");
            data = (HashMap) intentExtras.getSerializable("data");
        } else {
            campaign = null;
        }
        if (campaign != null) {
            trackPushClick(campaign);
            CampaignActionDispatcher.getInstance().notifyCampaignAction("push.click", campaign, data);
        }
    }

    private static void trackPushClick(Campaign campaign) {
        Tracker.send(new CustomEvent(
                        "push.click",
                        campaign.getTitle(),
                        campaign.buildParams()
                )
        );
    }

    private static void trackPushButtonClick(Campaign campaign, String actionButtonTitle) {
        // Unlike a plain click, the parameters are built here, adding the tapped button's title to
        // the campaign id, variant, type and title.
        final TrackerParams.Builder params = new TrackerParams.Builder()
                .add("id", campaign.getHashId())
                .add("variantId", campaign.getVariantId())
                .add("campaignType", campaign.getType())
                .add("campaignTitle", campaign.getTitle())
                .add("actionButtonTitle", actionButtonTitle);
        Tracker.send(new CustomEvent(
                        "push.button.click",
                        campaign.getTitle(),
                        params.build())
        );
    }
}
