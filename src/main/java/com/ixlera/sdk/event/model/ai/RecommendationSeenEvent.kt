/*
 * A recommendation event fixed to "custom" and "recommendation.seen". With @JvmOverloads, Java
 * callers can omit params, which then defaults to null; all other values go to
 * RecommendationEvent.
 */
package com.ixlera.sdk.event.model.ai

import com.ixlera.sdk.event.TrackerParams

class RecommendationSeenEvent @JvmOverloads constructor(
    eventName: String, productId: String, productName: String, campaignId: String, campaignHash: String, params: TrackerParams? = null
) : RecommendationEvent("custom", "recommendation.seen", eventName, productId, productName, campaignId, campaignHash, params)
