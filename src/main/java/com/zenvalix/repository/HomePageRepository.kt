/*
 * Loads the home page for the selected gender and exposes the result as LiveData. feachData picks
 * one of three tasks each time it is subscribed. On success it posts a cache event with the
 * response hash and pushes the response into a processor. Only successful responses with a
 * non-null body reach apiResponse, and each section LiveData is mapped from it. Nothing updates
 * unless feachData is subscribed.
 */
package com.zenvalix.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import com.zenvalix.events.EventBus
import com.zenvalix.events.model.CacheEvents
import com.zenvalix.model.analitics.AnalyticsItem
import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.config.Bar
import com.zenvalix.model.azaApi.homepage.Banner
import com.zenvalix.model.azaApi.homepage.HomePageResponse
import com.zenvalix.model.azaApi.homepage.InfoBanner
import com.zenvalix.model.azaApi.homepage.Newsletter
import com.zenvalix.model.gender.Gender
import com.zenvalix.tasks.GetHomePageTask
import com.zenvalix.utils.filterSuccess
import com.zenvalix.utils.mapNotNull
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.PublishProcessor

class HomePageRepository constructor(
        private val genderRepository: GenderRepository,
        private val menHomePageTask: GetHomePageTask,
        private val womenHomePageTask: GetHomePageTask,
        private val kidsHomePageTask: GetHomePageTask
) {
    /**
     * A PublishProcessor keeps no last value, so a response offered while apiResponse has no
     * active observer is lost.
     */
    private val lastApiResponse = PublishProcessor.create<AzaResponse<HomePageResponse>>()
    val apiResponse: LiveData<HomePageResponse> = lastApiResponse
            .filterSuccess()
            .mapNotNull { it.response }
            .toLiveData()

    /**
     * Missing data maps to an empty list rather than null, so list observers need no null check.
     */
    val banners: LiveData<List<Banner>> = apiResponse.map { it.getData()?.bannerList ?: emptyList() }
    val infoBanners: LiveData<List<InfoBanner>> = apiResponse.map { it.getData()?.infoBanners ?: emptyList() }
    val newsletter: LiveData<Newsletter?> = apiResponse.map { it.getData()?.newsletter }
    val analyticsItem: LiveData<AnalyticsItem?> = apiResponse.map { it.getData()?.analyticsItem }
    val bar: LiveData<Bar?> = apiResponse.map { it.getData()?.bar }

    fun invalidateCache() {
        EventBus.post(CacheEvents.HomePage("", Gender.WOMEN))
        EventBus.post(CacheEvents.HomePage("", Gender.MEN))
        EventBus.post(CacheEvents.HomePage("", Gender.KIDS))
    }

    /**
     * defer reads the gender on every subscription, so a retry follows the latest choice. Any
     * gender outside the three falls back to the women task.
     */
    fun feachData(): Single<AzaResponse<HomePageResponse>> = Single.defer {
        return@defer when (genderRepository.getLastGender()) {
            Gender.KIDS -> kidsHomePageTask()
            Gender.WOMEN -> womenHomePageTask()
            Gender.MEN -> menHomePageTask()
            else -> womenHomePageTask()
        }
    }.doOnSuccess {
        // The gender is read again after the request, so a change made during the request tags the
        // hash with the new gender.
        EventBus.post(CacheEvents.HomePage(it.response?.getData()?.hash, genderRepository.getLastGender()))
        lastApiResponse.offer(it)
    }
}
