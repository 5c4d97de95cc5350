package com.ixlera.sdk.injector.inapp.persistence.storage.variant;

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
public interface VariantDao {

    /**
     * Rows with an existing campaignHash are replaced, so saving twice keeps one row per campaign.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertVariants(List<VariantContainer> containers);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable saveVariant(VariantContainer container);

    /**
     * Matches both columns; a null argument binds SQL NULL, which equals nothing, so it returns an
     * empty list.
     */
    @Query("SELECT * FROM VARIANTS WHERE clientUuid = :uuid AND campaignHash = :hash")
    Single<List<VariantContainer>> searchForVariant(String uuid, String hash);

    @Query("SELECT * FROM VARIANTS")
    Single<List<VariantContainer>> getAllVariants();

    @Delete
    Completable deleteVariantContainer(VariantContainer container);

    /**
     * Deletes rows whose expiration is before the given epoch milliseconds; rows with null
     * expiration are never removed.
     */
    @Query("DELETE FROM VARIANTS WHERE expiration < :milliseconds")
    Completable clearExpiredVariants(Long milliseconds);

    /**
     * Matches on campaignHash, so changing the hash of a container makes the update affect no row.
     */
    @Update
    Completable updateVariantContainer(VariantContainer container);

}
