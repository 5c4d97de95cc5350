package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface InAppDefinitionDao {

    Single<List<InAppStorageDefinition>> getAllDefinitionsForClient(String clientUuid);

    Single<List<InAppStorageDefinition>> searchForInAppDefinitionsByCampaignHashList(List<String> campaignHashes, String clientUuid);

    /**
     * Rows with an existing campaignHash are replaced.
     */
    Completable saveInAppDefinition(InAppStorageDefinition definition);

    Completable saveInAppDefinitions(List<InAppStorageDefinition> definitions);

    Completable deleteInAppDefinition(InAppStorageDefinition definition);

    Completable deleteDefinitionByCampaignHash(String campaignHash, String clientUuid);

    /**
     * Removes every definition whose expiration is strictly less than the given timestamp.
     */
    Completable clearExpiredDefinitions(Long expiration);
}
