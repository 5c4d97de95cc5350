/*
 * Describes the payload of the app configuration response, which Gson maps from JSON field by
 * field through each SerializedName key; ConfigResponse carries it under its data key.
 */
package com.zenvalix.model.azaApi.config

import com.google.gson.annotations.SerializedName

/**
 * Only orderCompleteUrl has a property name that differs from its JSON key,
 * orderReturnsCompleteUrl.
 */
data class ConfigData(
    @SerializedName("agreements")
    var agreements: AgreementList,
    @SerializedName("config")
    var config: Config,
    @SerializedName("registerBenefits")
    var registerBenefits: List<SuperRichText>,
    @SerializedName("newslettersTabs")
    var newslettersTabs: NewsletterInfo,
    @SerializedName("sizeUnification")
    var sizeUnification: SizeUnification,
    @SerializedName("orderReturnsTabs")
    var orderReturnsTabs: List<ReturnTab>,
    @SerializedName("updateInfo")
    val updateInfo: List<SuperRichText>,
    @SerializedName("forceUpdateInfo")
    val forceUpdateInfo: List<SuperRichText>,
    @SerializedName("orderReturnsCompleteUrl")
    var orderCompleteUrl:String
)
