/*
 * Builds the home screen as a RecyclerView whose rows come from sections, a list of integer view
 * types with one entry per row. The set* methods store incoming data and then either rebuild that
 * list through refreshSections or notify only the affected row. refreshSections decides which rows
 * appear and in what order, and records the offsets that map image rows back to banner elements.
 * onCreateViewHolder turns a type into its holder, and onBindViewHolder fills each holder from the
 * stored fields. Partial payloads update only the greeting name or the banner width.
 */
package com.zenvalix.adapter.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.azaApi.HotDeal
import com.zenvalix.model.azaApi.homepage.BannerElement
import com.zenvalix.model.azaApi.homepage.HomePageData
import com.zenvalix.model.azaApi.productList.Product
import com.zenvalix.model.azaApi.segmentation.MotivationDetails
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.uri.ProductListViewUri
import com.zenvalix.repository.PreferenceRepository
import com.zenvalix.tasks.AppDataCollection
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.concurrent.atomic.AtomicInteger

/**
 * Both injected dependencies are resolved lazily through Koin on first use, which happens in
 * refreshSections and in the newsletter check.
 */
class HomePageSectionsAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    private val preferenceRepository by inject<PreferenceRepository>()
    val appDataCollection: AppDataCollection by inject()

    //sections
    private val GREATINGS_SECTION = 1
    /**
     * Each constant is a view type id, and the values must stay distinct, because
     * onCreateViewHolder and onBindViewHolder take the first branch equal to the type.
     */
    private val LOYAL_SECTION = 999
    private val SEARCH_SECTION = 2
    private val PROMOTION_BAR_SECTION = 3
    private val TYPE_BANNERS_1 = 4
    private val TYPE_BANNERS_2 = 6
    private val TYPE_IMAGE_VIEW = 888
    private val RECOMMENDED_SECTION = 777
    private val BESTSELLER_SECTION = 5
    private val NEWSLETTER_BAR = 666
    private val HOTDEAL_SECTION = 555
    /**
     * This is also a view type, for the info banner row, and its value 0 differs from every other
     * type above.
     */
    private var INFO_BANNERS_SECTION = 0

    /**
     * The preference is read on every access, so a newsletter sign-up takes effect at the next
     * refreshSections.
     */
    private val shouldShowNewsletter: Boolean
        get() = !preferenceRepository.isNewsletterSignedUp

    /**
     * Each row's type is the integer stored at its position in sections, so the row count and
     * order come entirely from refreshSections.
     */
    override fun getItemViewType(position: Int) = sections[position]

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The RecyclerView is kept so refreshSections can ask its layout manager for the first
        // visible row.
        recylerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type not listed here falls to the else branch and gets an ImageViewHolder.
        return when (viewType) {
            INFO_BANNERS_SECTION -> InfoBannersViewHolder(context, parent)
            HOTDEAL_SECTION -> HotDealSectionViewHolder(context, parent)
            GREATINGS_SECTION -> GreatingsSectionViewHolder(context, parent)
            LOYAL_SECTION -> SegmentationSectionViewHolder(context, parent)
            SEARCH_SECTION -> SearchSectionViewHolder(parent)
            PROMOTION_BAR_SECTION -> PromotionBarSectionViewHolder(context, parent)
            // The recommended and bestseller rows share one holder class, and only the title
            // string and the SunriseManager campaign id differ.
            RECOMMENDED_SECTION -> RecommendedSectionViewHolder(context, parent, context.getString(R.string.chosen_specially_for_you), AnalyticsConst.Params.Values.home_page_screen).apply {
                campaignId = SunriseManager.getRecommendationsCampaignId()
            }
            BESTSELLER_SECTION -> RecommendedSectionViewHolder(context, parent, context.getString(R.string.bestsellers), AnalyticsConst.Params.Values.home_page_screen).apply {
                campaignId = SunriseManager.getBestsellersCampaignId()
            }
            NEWSLETTER_BAR -> NewsletterSectionViewHolder(context, parent)
            TYPE_BANNERS_1 -> SlidingBannerSectionViewHolder(context, parent, true)
            TYPE_BANNERS_2 -> SlidingBannerSectionViewHolder(context, parent, false)
            TYPE_IMAGE_VIEW -> ImageViewHolder(context, parent)
            else -> ImageViewHolder(context, parent)
        }
    }

    /**
     * refreshSections reads these stored inputs to decide which rows exist, and the set* methods
     * below write them.
     */
    private var homePageData: HomePageData? = null
    private var hotDealData: HotDeal? = null
    private var motivationDetails: MotivationDetails? = null
    private var shouldShowPromotionBar = false
    private var shouldShowRecomended = false
    private var shouldShowBestseller = false

    private var bestsellerProductList: List<Product>? = null
    private var recommendedProductList: List<Product>? = null
    /**
     * These banner elements are shown as single image rows. The first list holds the elements of
     * bannerList[1] and the second those of bannerList[2] onward, and both are recreated empty on
     * each refresh.
     */
    private var singleBannerList: ArrayList<BannerElement>? = null
    private var singleBannerList2: ArrayList<BannerElement>? = null
    private var lastUserName: String? = null

    private var recylerView: RecyclerView? = null

    /**
     * This is the index of the first image row taken from bannerList[2] onward, reset by every
     * refreshSections.
     */
    private var preWideImageBannerSectionsCount2 = 7

    /**
     * This is the index of the first image row taken from bannerList[1], reset by every
     * refreshSections.
     */
    private var preWideImageBannerSectionsCount = 5

    override fun getItemCount(): Int {
        return sections.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // If homePageData or its infoBanners is null, the elvis return leaves the holder
            // unbound.
            INFO_BANNERS_SECTION -> {
                (holder as? InfoBannersViewHolder)?.bind(infoBanners = homePageData?.infoBanners ?: return)
            }

            GREATINGS_SECTION -> {
                (holder as? GreatingsSectionViewHolder)?.bind(lastUserName)
            }

            // This row exists only when motivationDetails was non-null at the last refresh.
            LOYAL_SECTION -> {
                (holder as? SegmentationSectionViewHolder)?.bind(motivationDetails!!)
            }

            // Without a hot deal, the holder is hidden through setGone.
            HOTDEAL_SECTION -> {
                hotDealData?.let {
                    (holder as? HotDealSectionViewHolder)?.bind(it)
                } ?: (holder as? HotDealSectionViewHolder)?.setGone()
            }

            SEARCH_SECTION -> {
                // do nothing
            }

            // The newsletter row is added only when homePageData.newsletter.buttonName was
            // non-null at the last refresh.
            NEWSLETTER_BAR -> {
                val newsletter = homePageData?.newsletter!!
                (holder as? NewsletterSectionViewHolder)?.bind(newsletter)
            }

            PROMOTION_BAR_SECTION -> {
                (holder as? PromotionBarSectionViewHolder)?.bind(homePageData!!.bar!!)
                // The listener is replaced on every bind and reads homePageData at click time, so
                // it follows the latest data.
                holder.itemView.setOnClickListener {
                    val buttonUrl = homePageData?.bar?.buttonUrl
                    if (buttonUrl != null) {
                        val categoryId = homePageData?.bar!!.buttonUrl!!.categoryId
                        val params = homePageData?.bar!!.buttonUrl!!.params
                        // A categoryId of -1 or below makes the click do nothing. For example, 12
                        // opens the product list for category 12 with the bar's params, title and
                        // link.
                        if (categoryId > -1) {
                            NavHelper.deeplinkUri(
                                ProductListViewUri(
                                    categoryId = categoryId,
                                    title = homePageData?.bar?.buttonName,
                                    params = params,
                                    link = homePageData?.bar?.buttonUrl?.url,
                                )
                            ).sendEvent()

                        }
                    }
                }
            }

            TYPE_BANNERS_1 -> {
                // This row shows the first entry of bannerList, and refreshSections adds it only
                // when that list is non-empty.
                homePageData?.let {
                    (holder as? SlidingBannerSectionViewHolder)?.bind(homePageData?.bannerList?.get(0))
                }

            }

            // The row's inner banner list shares viewPool with other rows of this type, so their
            // item views can be recycled between them.
            TYPE_BANNERS_2 -> {
                (holder as? SlidingBannerSectionViewHolder)?.bind(homePageData?.bannerList?.get(1))
                (holder as? SlidingBannerSectionViewHolder)?.rvBanner?.setRecycledViewPool(viewPool)
            }

            BESTSELLER_SECTION -> {
                (holder as? RecommendedSectionViewHolder)?.bind(bestsellerProductList)
            }

            RECOMMENDED_SECTION -> {
                (holder as? RecommendedSectionViewHolder)?.bind(recommendedProductList)
            }

            // Image rows map back to a banner element through getImageViewTypePosition.
            TYPE_IMAGE_VIEW -> {
                (holder as? ImageViewHolder)?.bind(getImageViewTypePosition(position))
            }


        }
    }

    /**
     * A non-empty payload does a partial bind: a greeting row takes the first payload as the new
     * name, and a sliding banner row reapplies the stored width. Other holders ignore payloads,
     * and with no payload the full bind runs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            when (holder) {
                is GreatingsSectionViewHolder -> holder.bind(payloads.firstOrNull() as String?)
                is SlidingBannerSectionViewHolder -> holder.bindSize(currentImageWidth.get())
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * The layout listener writes this value, and banner rows read it when they are rebound with a
     * payload.
     */
    private val currentImageWidth = AtomicInteger()
    /**
     * Each layout change of view stores its new left edge. When that value is positive, every
     * sliding banner row is notified with it, so a left of 48 with banners at rows 2 and 5 calls
     * notifyItemChanged(2, 48) and notifyItemChanged(5, 48).
     */
    fun bindWithOnLayoutChangeOf(view: View) {
        Timber.e("bindWithOnLayoutChangeOf")
        view.addOnLayoutChangeListener { _, left, _, _, _, _, _, _, _ ->
            currentImageWidth.set(left)
            if (currentImageWidth.get() > 0) {
                Timber.e("UpdateView bindWith payloads: $left")
                // Other rows map to -1 here and are filtered out, leaving only the positions of
                // both sliding banner types.
                val indexOfSectionsToUpdate = sections.mapIndexed { index, item -> if (item == TYPE_BANNERS_1 || item == TYPE_BANNERS_2) index else -1 }.filter { it >= 0 }
                if (indexOfSectionsToUpdate.count() >= 0) {
                    Timber.e("sections update: ${indexOfSectionsToUpdate.joinToString(";")}")
                    for (index in indexOfSectionsToUpdate) {
                        notifyItemChanged(index, left)
                    }
                }
            }
        }
    }

    /**
     * For example, rows greeting, search and TYPE_BANNERS_1 make the first offset 3. Two elements
     * of bannerList[1] then fill rows 3 and 4 and a recommended row takes 5, so the second offset
     * is 6. Position 4 gives singleBannerList[1] and position 7 gives singleBannerList2[1].
     */
    fun getImageViewTypePosition(position: Int): BannerElement? {
        return if (position >= preWideImageBannerSectionsCount2) {
            singleBannerList2?.get(position - preWideImageBannerSectionsCount2)
        } else {
            singleBannerList?.get(position - preWideImageBannerSectionsCount)
        }
    }

    /**
     * Rows are built in a fixed order: greeting, loyal, search, info banners, promotion bar, first
     * sliding banner, hot deal, bestseller, images of bannerList[1], recommended, images of later
     * banners, newsletter. An optional row appears only when its data or flag is set.
     */
    fun refreshSections() {
        val sections = ArrayList<Int>()
        singleBannerList = arrayListOf()
        singleBannerList2 = arrayListOf()
        sections.add(GREATINGS_SECTION)
        if (motivationDetails != null) sections.add(LOYAL_SECTION)
        sections.add(SEARCH_SECTION)

        //add info banners section
        homePageData?.infoBanners?.takeIf { it.isNotEmpty() }?.let {
            sections.add(INFO_BANNERS_SECTION)
        }

        if (shouldShowPromotionBar) sections.add(PROMOTION_BAR_SECTION)

        // Every element of every banner is numbered in one running sequence, so 3 elements in
        // bannerList[0] and 2 in bannerList[1] get indexPosition 0 to 4.
        var i = 0
        homePageData?.bannerList?.forEach {
            it.elementsList?.forEach { banner ->
                banner.indexPosition = i
                i++
            }
        }

        if ((homePageData?.bannerList?.size ?: 0) > 0) {
            sections.add(TYPE_BANNERS_1)
        }

        hotDealData?.also {
            sections.add(HOTDEAL_SECTION)
        }

        // The bestseller and recommended rows also require the isShouldUseIxleraRecommendation
        // preference to be true.
        if (shouldShowBestseller && preferenceRepository.isShouldUseIxleraRecommendation) sections.add(BESTSELLER_SECTION)
        // The offset is taken after the bestseller row and before the image rows it counts from.
        preWideImageBannerSectionsCount = sections.size
        homePageData?.also {
            if ((homePageData?.bannerList?.size ?: 0) > 1) {
                homePageData?.bannerList?.get(1)?.also {
                    it.elementsList?.forEachIndexed { index, banner ->
                        sections.add(TYPE_IMAGE_VIEW)
                        singleBannerList?.add(banner)
                    }
                }
            }
        }

        if (shouldShowRecomended && preferenceRepository.isShouldUseIxleraRecommendation) sections.add(RECOMMENDED_SECTION)

        //banners after the second one, shown as single images
        preWideImageBannerSectionsCount2 = sections.size

        // Each element of every banner from index 2 onward becomes its own image row, in banner
        // order.
        homePageData?.also {
            if ((homePageData?.bannerList?.size ?: 0) > 2) {

                for (sectionBanner in 2 until
                (homePageData?.bannerList?.size ?: 0)) {
                    homePageData?.bannerList?.get(sectionBanner)?.also {
                        it.elementsList?.forEachIndexed { index, banner ->
                            sections.add(TYPE_IMAGE_VIEW)
                            singleBannerList2?.add(banner)
                        }
                    }
                }
            }
        }

        // The newsletter row needs no stored sign-up, a newsletter button name, and non-empty
        // mainText in the app config.
        if (shouldShowNewsletter) {
            homePageData?.newsletter?.buttonName?.takeIf { homePageData?.newsletter?.buttonName != null }?.let {
                appDataCollection.getAppConfig()?.newslettersTabs?.mainText?.takeIf { it.isNotEmpty() }?.let {
                    sections.add(NEWSLETTER_BAR)
                }
            }
        }

        // The cast assumes a LinearLayoutManager. Without an attached RecyclerView the value is
        // false, so the new list is always taken.
        val notScrolling = recylerView?.let {
            (it.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() != RecyclerView.NO_POSITION
        } ?: false
        // If the rows are unchanged and a row is visible, the old section list is kept and only
        // rebound. Otherwise the new list replaces it.
        if (sections == this.sections && notScrolling) {
            notifyDataSetChanged()
        } else {
            this.sections = sections
            notifyDataSetChanged()
        }
    }

    /**
     * The inner banner lists of TYPE_BANNERS_2 rows share this pool.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    private var sections = ArrayList<Int>()

    /**
     * setupAnalytics runs on each new data object before the rows are rebuilt. A null argument
     * removes the info banner, banner, image, promotion bar and newsletter rows.
     */
    fun setData(data: HomePageData?) {
        homePageData = data
        homePageData?.setupAnalytics()
        shouldShowPromotionBar = homePageData?.bar != null

        refreshSections()
    }

    /**
     * A null deal removes the hot deal row on rebuild.
     */
    fun setHotDealData(data: HotDeal?) {
        hotDealData = data
        refreshSections()
    }

    /**
     * A null product list is stored as an empty list before the row is rebuilt or rebound.
     */
    fun setRecomended(shouldShow: Boolean, products: List<Product>?) {
        shouldShowRecomended = shouldShow
        recommendedProductList = products ?: ArrayList()
        // A missing row, or one to hide, needs a rebuild. An existing row to keep only needs to be
        // rebound in place.
        if (!sections.contains(RECOMMENDED_SECTION) || !shouldShow) {
            refreshSections()
        } else {
            notifyItemChanged(sections.indexOf(RECOMMENDED_SECTION))
        }
    }

    fun setBestseller(shouldShow: Boolean, products: List<Product>?) {
        shouldShowBestseller = shouldShow
        bestsellerProductList = products ?: ArrayList()
        // The rule matches the recommended row: rebuild when the row is missing or must go,
        // otherwise rebind it in place.
        if (!sections.contains(BESTSELLER_SECTION) || !shouldShow) {
            refreshSections()
        } else {
            notifyItemChanged(sections.indexOf(BESTSELLER_SECTION))
        }
    }

    /**
     * When the greeting row exists, the name travels as a payload, so only its text is rebound
     * through the partial onBindViewHolder.
     */
    fun setUserName(name: String?) {
        lastUserName = name
        if (sections.contains(GREATINGS_SECTION)) {
            notifyItemChanged(sections.indexOf(GREATINGS_SECTION), name)
        } else {
            refreshSections()
        }
    }

    /**
     * Passing null drops the loyal row, since refreshSections adds it only for non-null details.
     * Non-null details on an existing row only rebind it.
     */
    fun setLoyalData(motivationDetails: MotivationDetails?) {
        this.motivationDetails = motivationDetails
        if (sections.contains(LOYAL_SECTION) && motivationDetails != null) {
            notifyItemChanged(sections.indexOf(LOYAL_SECTION))
        } else {
            refreshSections()
        }
    }

    /**
     * Ids equal positions, so a row's id changes whenever rows before it are added or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
