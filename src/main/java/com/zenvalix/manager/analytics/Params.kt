/*
 * Holds parameter key strings for analytics events: user identity, session timing, search,
 * banners, screens, and device and app details.
 */
package com.zenvalix.manager.analytics

object Params {
    val time = "time"
    val email = "email"
    val uuid = "uuid"
    val timeOn = "timeOn"
    val timeOut = "timeOut"
    val search_phrase = "search_phrase"
    /**
     * Some keys contain spaces and capitals, so readers must match them exactly.
     */
    val sharedPoint = "Shared Point"
    val bannerName = "BannerName"
    val userId = "user_id"
    val screenName = "screen_name"
    val logged = "logged"
    val os = "os"
    val osVersion = "osVersion"
    val currentSDKVersion = "currentSDKVersion"
    val appVersion = "appVersion"
    val source = "source"
    val deviceModel = "deviceModel"
    val deviceManufacturer = "deviceManufacturer"
    val deviceResolution = "deviceResolution"
    val firebaseMessagingToken = "Firebase Messaging Token"
}
