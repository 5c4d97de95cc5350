/*
 * Immutable rewards-program coupon data: title, labels, benefit list, rich-text description and
 * login flag.
 */
package com.zenvalix.model.azaApi

import com.zenvalix.model.azaApi.config.SuperRichText

data class RewardsProgramCoupon(

    val isLogin: Boolean,
    val title: String,
    val rewardsProgramLabel: String,
    val benefitList: BenefitList,
    val description: List<SuperRichText>,

    val loginLabel: String,
) {
}
