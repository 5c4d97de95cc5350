/*
 * Groups the rewards program texts, benefit list and rich-text description with a login flag and
 * login label.
 */
package com.zenvalix.model

import com.zenvalix.model.azaApi.config.SuperRichText

data class RewardsProgram(
    val isLogin: Boolean,
    val title: String,
    val rewardsProgramLabel: String,
    val benefitList: BenefitList,
    val description: List<SuperRichText>,
    val loginLabel: String
)
