package com.ixlera.sdk.injector.inapp.persistence;

import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger;

import java.util.List;

/**
 * Contract for the local in-app store: campaign definitions, event triggers, display records for
 * capping, and chosen A/B variants. Every query is keyed by the current Client.getUuid(), so data
 * saved under one client is never returned for another.
 */
public interface IInAppStorageManager {

    /**
     * Clears local database from campaigns which are not present on currentDefinitions list. Those campaigns have became
     * unavailabe.
     */
    void clearDefinitionsFromUnavailableCampaigns(final List<InAppDefinition> currentDefinitions);

    /**
     * Clears variants, definitions and triggers with expiration date before now from cache
     */
    void clearExpiredDefinitionsAndVariantsFromCache();

    /**
     * Deletes definition and triggers associated with campaign on the disk IO executor
     *
     * @param campaignHash campaignHash of performed campaign
     */
    void deleteDefinitionAndTriggers(final String campaignHash);

    /**
     * Return list containing campaigns that haven't attained display limit on lifetime capping criteria,
     * everything filtered from list has attained their limits
     *
     * @param targetingCampaigns list of campaigns matching filters
     */
    List<InAppDefinition> filterCappingForLifetime(List<InAppDefinition> targetingCampaigns);

    /**
     * Check if theres a variant assigned to campaign in database
     *
     * @param campaignHash campaign hash to find assigned variant
     * @return variantId variant assigned to campaign
     */
    String getChosenVariantIdForCampaign(final String campaignHash);

    /**
     * Gets matching InAppDefinitions from ids search list
     *
     * @param idList search list
     * @return filtered InAppDefinitions
     */
    List<InAppDefinition> getDefinitionsByCampaignHash(List<String> idList);

    /**
     * Checks if capping criteria is met for InApp display
     *
     * @param inApp definition
     * @return boolean value of is capping passed or not
     */
    Boolean isCappingPassed(final InAppDefinition inApp);

    /**
     * Checks if scheduleTime conditions passed
     *
     * @param inApp Campaign
     * @return is all time conditions passed
     */
    Boolean isTimeConditionsPassed(final InAppDefinition inApp);

    /**
     * Save Campaign definition and triggers in database
     *
     * @param inApp definition to work on
     */
    void saveInAppDefinitionAndTriggers(final InAppDefinition inApp);

    /**
     * Save list of Campaigns definitions and triggers in database
     *
     * @param inApps definitions list to work on
     */
    void saveInAppDefinitionsAndTriggers(final List<InAppDefinition> inApps);

    /**
     * Save InApp display in database for counting capping
     *
     * @param campaignHash Displayed InApp campaignHash
     */
    void saveInAppDisplayed(final String campaignHash);

    /**
     * Saves variant and its campaign hash to VariantDB
     *
     * @param campaignHash campaign hash with A/B defined
     * @param variantId    variant of campaign to save
     */
    void saveVariant(final String campaignHash, final String variantId);

    /**
     * Looks for trigger in database
     *
     * @param actionName name of searched trigger
     * @return list of InAppTrigger matching actionName criteria
     */
    List<InAppTrigger> searchForTrigger(final String actionName);
}
