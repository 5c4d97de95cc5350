/*
 * Callback that tells an implementer to show or hide a recommendation.
 */
package com.zenvalix.fragment.product

interface ReviewsInterface {
    fun setRecommendationShown(isShow: Boolean)
}
