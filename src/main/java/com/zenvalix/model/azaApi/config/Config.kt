/*
 * Carries app-wide settings from JSON: a force-update flag, version numbers for each platform, a
 * free-delivery threshold, a store URL and a size-unification switch.
 */
package com.zenvalix.model.azaApi.config

import com.google.gson.annotations.SerializedName

/**
 * The key android_application_version maps to shopApplicationVersion. Equality and copy, as a data
 * class, cover all ten fields.
 */
data class Config(
    @SerializedName("application_force_update")
    var applicationForceUpdate: Boolean,
    @SerializedName("android_application_version")
    var shopApplicationVersion: Int,
    @SerializedName("free_delivery_from")
    var freeDeliveryFrom: Int,
    @SerializedName("ios_application_version")
    var iosApplicationVersion: Int,
    @SerializedName("orders")
    var orders: Orders,
    @SerializedName("payu")
    var payu: Payu,
    @SerializedName("rewardsProgram")
    var rewardsProgram: RewardsProgram,
    @SerializedName("social_auth")
    var socialAuth: SocialAuth,
    @SerializedName("store_url")
    var storeUrl: String,
    @SerializedName("is_size_unification_enabled")
    var isUnificationEnabled: Boolean
)
