/*
 * A recommendation event fixed to "custom" and "recommendation.click". With @JvmOverloads, Java
 * callers can omit params, which then defaults to null; all other values go to
 * RecommendationEvent.
 */
package com.ixlera.sdk.event.model.ai

import com.ixlera.sdk.event.TrackerParams

class RecommendationClickEvent @JvmOverloads constructor(
    eventName: String, productId: String, productName: String, campaignId: String, campaignHash: String, params: TrackerParams? = null
) : RecommendationEvent("custom", "recommendation.click", eventName, productId, productName, campaignId, campaignHash, params)
