/*
 * Contract for in-app messaging: one listener, matching campaigns against events, fetching or
 * forcing test messages, and tracking whether a campaign is showing.
 */
package com.ixlera.sdk.injector.inapp;

import com.ixlera.sdk.event.Event;

public interface IInAppOperationsManager {
    void registerInAppListener(OnInAppListener onInAppListener);

    void removeInAppListener();

    void checkMatchingCampaigns(Event event);

    void checkAvailableInApps(Boolean test);

    void showTestInApp(String campaignHash, String variantId);

    Boolean isCampaignShown();

    void setCampaignIsShown(Boolean campaignIsShown);
}
