/*
 * Declares access to stored variants: writes and deletes return Completable and reads return
 * Single lists, and VariantDao_Impl runs none of them until the caller subscribes.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.variant;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface VariantDao {

    Completable insertVariants(List<VariantContainer> containers);

    Completable saveVariant(VariantContainer container);

    Single<List<VariantContainer>> searchForVariant(String uuid, String hash);

    Single<List<VariantContainer>> getAllVariants();

    Completable deleteVariantContainer(VariantContainer container);

    Completable clearExpiredVariants(Long milliseconds);

    Completable updateVariantContainer(VariantContainer container);

}
