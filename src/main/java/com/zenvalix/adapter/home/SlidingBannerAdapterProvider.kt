/*
 * An abstract data source for SlidingBannerBornAdapter. Subclasses supply the parent banner and
 * decide what happens when an element is tapped, through showMore.
 */
package com.zenvalix.adapter.home

import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.model.azaApi.homepage.Banner
import com.zenvalix.model.azaApi.homepage.BannerElement

abstract class SlidingBannerAdapterProvider : BaseAdapterProvider<BannerElement>() {

    abstract val parentBanner: Banner?

    abstract fun showMore(bannerElement: BannerElement)

}
