/*
 * Declares the stored-trigger operations as RxJava types: each write returns a Completable and the
 * lookup returns a Single list, so in InAppTriggerDao_Impl nothing touches the database until a
 * caller subscribes.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface InAppTriggerDao {
    Completable clearExpiredTriggers(Long expiration);

    Completable deleteInAppTrigger(InAppTrigger trigger);

    Completable deleteInAppTriggerByCampaignHash(String campaignHash, String clientUuid);

    Completable saveInAppTrigger(InAppTrigger trigger);

    Completable saveInAppTriggers(List<InAppTrigger> triggers);

    /**
     * Matches on client UUID and trigger name, not on campaign hash, so one lookup can return
     * triggers from several campaigns.
     */
    Single<List<InAppTrigger>> searchForTrigger(String clientUuid, String triggerName);

    Completable updateInAppTrigger(InAppTrigger trigger);
}
