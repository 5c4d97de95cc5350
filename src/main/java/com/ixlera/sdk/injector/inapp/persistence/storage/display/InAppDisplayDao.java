/*
 * Counts and inserts display rows per client and campaign. Counts come back as Single<Integer> and
 * the insert as Completable, and each runs only when subscribed.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.display;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

@Dao
public interface InAppDisplayDao {

    /**
     * Displays of the campaign for the client strictly after the given epoch milliseconds.
     */
    @Query("SELECT COUNT(*) FROM displays WHERE clientUuid = :clientUuid AND campaignHash = :campaignHash AND displayDate > :sinceMillis")
    Single<Integer> getDisplayCountForCampaign(String clientUuid, String campaignHash, long sinceMillis);

    /**
     * Counts displays regardless of date. For example, displays at 100 ms and 200 ms give 2 here
     * but only 1 from the windowed count with sinceMillis 150.
     */
    @Query("SELECT COUNT(*) FROM displays WHERE clientUuid = :clientUuid AND campaignHash = :campaignHash")
    Single<Integer> getDisplayLifetimeCountForCampaign(String clientUuid, String campaignHash);

    @Insert
    Completable insertDisplayedInApp(InAppDisplay display);
}
