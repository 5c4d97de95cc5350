package com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

@Dao
public interface InAppTriggerDao {
    /**
     * Removes every trigger whose stored expiration is strictly less than the given timestamp.
     */
    @Query("DELETE FROM triggers WHERE expiration < :expiration")
    Completable clearExpiredTriggers(Long expiration);

    @Delete
    Completable deleteInAppTrigger(InAppTrigger trigger);

    /**
     * Matches on campaignHash and clientUuid, so it can remove several triggers of one campaign at
     * once.
     */
    @Query("DELETE FROM triggers WHERE campaignHash = :campaignHash AND clientUuid = :clientUuid")
    Completable deleteInAppTriggerByCampaignHash(String campaignHash, String clientUuid);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable saveInAppTrigger(InAppTrigger trigger);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable saveInAppTriggers(List<InAppTrigger> triggers);

    @Query("SELECT * FROM triggers WHERE clientUuid = :clientUuid AND triggerName = :triggerName")
    Single<List<InAppTrigger>> searchForTrigger(String clientUuid, String triggerName);

    @Update
    Completable updateInAppTrigger(InAppTrigger trigger);
}
