/*
 * Reads Ixlera feature flags and campaign identifiers from app resources, picking each campaign
 * string by gender.
 */
package com.zenvalix.synrise

import android.content.Context
import com.zenvalix.R
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.model.gender.Gender

class IxleraHelper(
    private val applicationContext: Context,
    private val environmentHelper: EnvironmentHelper,
) {

    fun isIxleraAnalyticsEnabled(): Boolean {
        return applicationContext.resources.getBoolean(R.bool.ixlera_analytics_enabled)
    }

    /**
     * True if the resource flag is set or the environment helper forces it, so the force flag can
     * only turn the feature on, never off.
     */
    fun isIxleraEnabled(): Boolean {
        return applicationContext.resources.getBoolean(R.bool.ixlera_enabled)
                || environmentHelper.isIxleraForceEnabled
    }

    /**
     * The when has no else branch, so adding a Gender constant breaks compilation here and in
     * getBestsellersCampaignId.
     */
    fun getRecommendationsCampaignId(gender: Gender): String {
        return when (gender) {
            Gender.MEN -> applicationContext.getString(R.string.ixlera_recommendation_campaign_male)
            Gender.WOMEN -> applicationContext.getString(R.string.ixlera_recommendation_campaign_female)
            Gender.KIDS -> applicationContext.getString(R.string.ixlera_recommendation_campaign_kid)
            // An unset gender reuses the women campaign through a single recursive call.
            Gender.NOT_SET -> getRecommendationsCampaignId(Gender.WOMEN)
        }
    }

    fun getBestsellersCampaignId(gender: Gender): String {
        return when (gender) {
            Gender.MEN -> applicationContext.getString(R.string.ixlera_bestsellers_campaign_male)
            Gender.WOMEN -> applicationContext.getString(R.string.ixlera_bestsellers_campaign_female)
            Gender.KIDS -> applicationContext.getString(R.string.ixlera_bestsellers_campaign_kid)
            // Same fallback: NOT_SET yields the women bestsellers campaign.
            Gender.NOT_SET -> getBestsellersCampaignId(Gender.WOMEN)
        }
    }

}
