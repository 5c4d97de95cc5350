package com.ixlera.sdk.injector.inapp.persistence.storage.display;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface InAppDisplayDao {

    /**
     * Displays of the campaign for the client strictly after the given epoch milliseconds.
     */
    Single<Integer> getDisplayCountForCampaign(String clientUuid, String campaignHash, long sinceMillis);

    Single<Integer> getDisplayLifetimeCountForCampaign(String clientUuid, String campaignHash);

    Completable insertDisplayedInApp(InAppDisplay display);
}
