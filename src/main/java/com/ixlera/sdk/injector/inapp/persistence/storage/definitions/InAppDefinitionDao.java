/*
 * Room queries over the definitions table, each filtered by client UUID except the expiry purge.
 * Reads return Single and writes return Completable, so nothing touches the database until
 * subscribed. The expiry purge never removes rows whose expiration is null, because a SQL
 * comparison with NULL is never true.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

@Dao
public interface InAppDefinitionDao {

    @Query("SELECT * FROM definitions WHERE clientUuid = :clientUuid")
    Single<List<InAppStorageDefinition>> getAllDefinitionsForClient(String clientUuid);

    /**
     * Returns only rows that match both a listed hash and the given client.
     */
    @Query("SELECT * FROM definitions WHERE campaignHash IN (:campaignHashes) AND clientUuid = :clientUuid")
    Single<List<InAppStorageDefinition>> searchForInAppDefinitionsByCampaignHashList(List<String> campaignHashes, String clientUuid);

    /**
     * Rows with an existing campaignHash are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable saveInAppDefinition(InAppStorageDefinition definition);

    /**
     * Replaces row by row on a campaignHash conflict, so a list holding the same hash twice keeps
     * the later entry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable saveInAppDefinitions(List<InAppStorageDefinition> definitions);

    @Delete
    Completable deleteInAppDefinition(InAppStorageDefinition definition);

    /**
     * Deletes nothing when the hash is stored under a different client, because both conditions
     * must hold.
     */
    @Query("DELETE FROM definitions WHERE campaignHash = :campaignHash AND clientUuid = :clientUuid")
    Completable deleteDefinitionByCampaignHash(String campaignHash, String clientUuid);

    /**
     * Removes every definition whose expiration is strictly less than the given timestamp.
     */
    @Query("DELETE FROM definitions WHERE expiration < :expiration")
    Completable clearExpiredDefinitions(Long expiration);
}
