/*
 * Drives the cart screen's RecyclerView from a flat list of sections, each a pair of a view-type
 * constant and a CartSectionItem, built from the cart, the promotion bar, the recommendations and
 * the user's rewards membership. The setters call recalculateSections, which diffs the old list
 * against a freshly generated one and dispatches only the changes. getItemViewType reads the type
 * from that list, onCreateViewHolder maps it to a holder, and onBindViewHolder turns an adapter
 * position into an index within a run of same-type rows by subtracting the run's first position.
 * Non-empty payloads make item rows release their lock before binding and make promo-info rows
 * toggle instead of rebinding.
 */
package com.zenvalix.adapter.cart

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.Application
import com.zenvalix.R
import com.zenvalix.adapter.home.PromotionBarSectionViewHolder
import com.zenvalix.adapter.product.HotDealProductTitleViewHolder
import com.zenvalix.adapter.recommended.RecomendedProductsFooterViewHolder
import com.zenvalix.fragment.checkout.PromoInfoViewHolder
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.model.analitics.AnalyticsItem
import com.zenvalix.model.azaApi.cart.Cart
import com.zenvalix.model.azaApi.cart.ExtraProduct
import com.zenvalix.model.azaApi.config.Bar
import com.zenvalix.model.azaApi.productList.Product
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.uri.ProductListViewUri
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.utils._isNotEmpty
import com.zenvalix.utils.safeGet
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CartFragmentAdapter(private val newCartCallback: CartFragmentAdapterCallback) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {
    /**
     * Source of almost every section; a null cart adds no cart sections and leaves isCartEmpty
     * false.
     */
    private var cartData: Cart? = null
    private var recommendedProductList: List<Product>? = null
    /**
     * Its items are matched by index to cart and hot-deal rows; setting it neither recalculates
     * nor notifies, so only rows bound later pick it up.
     */
    private var analyticsItem: AnalyticsItem? = null
    /**
     * When non-null it always becomes the first section, in both the empty and the filled layout.
     */
    private var bar: Bar? = null
    /**
     * Builds a new list of types from sectionsList on every access, so it always reflects the
     * latest list.
     */
    val sections: List<Int>
        get() = sectionsList.map { it.first }

    /**
     * 3 equals SUMMARY, so this returns the position of the first promo-info row, or -1 when there
     * is none.
     */
    private fun getFirstPromoInfoPosition(): Int {
        sections.forEachIndexed { index, section -> if (section == 3) return index }

        return -1
    }

    /**
     * Replaced only in recalculateSections, so DiffUtil can compare the previous list with the
     * next.
     */
    private var sectionsList: ArrayList<Pair<Int, CartSectionItem>> = ArrayList()
    /**
     * Starts true, so a first setCartData that also finds the cart empty leaves the sections
     * untouched until another setter recalculates.
     */
    private var isCartEmpty = true

    private val userRepository: UserRepository by inject()

    fun setRecommendations(list: List<Product>?) {
        recommendedProductList = list
        recalculateSections()
    }

    fun setBar(bar: Bar?) {
        this.bar = bar
        recalculateSections()
    }

    fun setCartData(newCartData: Cart?) {
        cartData = newCartData
        var wasCartEMpty = isCartEmpty
        // True when the hot deal has at least one item.
        val isCartHotDealEmpty = cartData?.hotDeal?.cartItemList?.isNotEmpty() ?: false
        // Elvis binds tighter than &&, so this is (list empty, or false when null) and no hot-deal
        // items. An empty cart list with two hot-deal items gives false, and a null cart gives
        // false.
        isCartEmpty = cartData?.cartItemList?.isEmpty() ?: false && !isCartHotDealEmpty

        // Recalculation is skipped only when the cart was empty and still is.
        if (!wasCartEMpty || !isCartEmpty) {
            recalculateSections()
        }
    }

    fun setAnalyticsItem(item: AnalyticsItem?) {
        analyticsItem = item
    }

    fun Int.toCartItemsListPosition(): Int = getCartItemPosition(this)
    fun Int.toHotDealItemsListPosition(): Int = getHotDealItemPosition(this)
    /**
     * Maps an index within the cart-item run to an adapter position: with the first CART_ITEM at
     * position 3, index 0 gives 3 and index 2 gives 5.
     */
    fun Int.toAdapterPositionOfCartItem(): Int = this + (sectionsList.map { it.first }.indexOf(CART_ITEM).takeIf { it >= 0 } ?: -1)
    fun Int.toAdapterPositionOfHotDealItem(): Int = this + (sectionsList.map { it.first }.indexOf(HOT_DEAL_ITEM).takeIf { it >= 0 } ?: -1)

    /**
     * Rebinds every cart and hot-deal item row with the "release" payload, which the bind path
     * turns into releaseLocker calls.
     */
    fun releaseAllLockers() {
        if (cartData?.cartItemList?.isNotEmpty() == true)
            notifyItemRangeChanged(0.toAdapterPositionOfCartItem(), cartData?.cartItemList?.size!!, "release")
        if (cartData?.hotDeal?.cartItemList?.isNotEmpty() == true)
            notifyItemRangeChanged(0.toAdapterPositionOfHotDealItem(), cartData?.hotDeal?.cartItemList?.size!!, "release")
    }

    fun recalculateSections() {
        val newSections = generateNewSectionList()
        // The diff must be computed while sectionsList still holds the old list.
        val diffResult = DiffUtil.calculateDiff(CartDiffUtilCallBack(sectionsList, newSections))
        sectionsList = newSections
        // Dispatching after the swap means the notifications RecyclerView receives match
        // getItemCount and getItemViewType.
        diffResult.dispatchUpdatesTo(this@CartFragmentAdapter)
    }

    /**
     * View-type ids used by sectionsList, onCreateViewHolder and the index helpers; they must stay
     * distinct, and SUMMARY's value is also used as the literal 3 in getFirstPromoInfoPosition.
     */
    companion object {
        const val UNDER_CART_PROMO = 10
        const val UNDER_COUPON_PROMO = 11
        const val CART_ITEM = 1
        const val CART_LIMIT = 18
        const val COUPON_ITEM = 4
        const val DELIVERY_BEFORE_ALERT = 20
        const val DELIVERY_ITEM = 0
        const val EMPTY = 6
        const val ERROR_MESSAGE = 13
        const val EXTRA_DESCRIPTION_RETURN = 9
        const val EXTRA_DESCRIPTION_SHIPMENT = 8
        const val FAST_DELIVERY_ALERT = 19
        const val FOOTER = 5
        const val HOT_DEAL_HEADER = 15
        const val HOT_DEAL_ITEM = 14
        const val HOT_DEAL_LABEL = 16
        const val PAYPO_SECTION = 17
        const val POINTS_ITEM = 12
        const val PROMOTION_ITEM = 2
        const val PROMOTIONS = 21
        const val RECOMENDED = 7
        const val SUMMARY = 3
        const val PROMOTION_BAR_SECTION = 22
    }


    /**
     * Any type not listed below throws NullPointerException, so each constant added to the section
     * list needs a branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PROMOTION_BAR_SECTION -> PromotionBarSectionViewHolder(parent.context, parent)
            DELIVERY_ITEM -> DeliveryInfoItemViewHolder(parent)
            CART_ITEM -> CartItemViewHolder(parent, newCartCallback)
            PROMOTION_ITEM -> PromotionItemViewHolder(parent, newCartCallback)
            // The holder reports its position back, and the "toggle" payload makes
            // onBindViewHolder call toggleInfo instead of rebinding.
            SUMMARY -> PromoInfoViewHolder(parent) { notifyItemChanged(it, "toggle") }
            COUPON_ITEM -> SimpleCouponItemViewHolder(parent, newCartCallback)
            FOOTER -> FooterItemViewHolder(parent)
            EMPTY -> EmptyViewHolder(parent)
            RECOMENDED -> RecomendedProductsFooterViewHolder(
                    parent,
                    Application.instance.applicationContext.getString(R.string.cart_recommended_title),
                    AnalyticsConst.Params.Values.cart_screen)

            EXTRA_DESCRIPTION_SHIPMENT -> ExtraDescriptionShipmentHolder(parent)
            EXTRA_DESCRIPTION_RETURN -> ExtraDescriptionReturnHolder(parent)
            UNDER_CART_PROMO -> UnderCartPromoViewHolder(parent, R.layout.under_cart_promo)
            UNDER_COUPON_PROMO -> UnderCartPromoViewHolder(parent, R.layout.under_coupon_promo)
            POINTS_ITEM -> PointsSectionViewHolder(parent, newCartCallback)
            ERROR_MESSAGE -> ErrorInfoViewHolder(parent)
            HOT_DEAL_ITEM -> CartHotDealItemViewHolder(parent, newCartCallback)
            HOT_DEAL_HEADER -> HotDealProductTitleViewHolder(parent.context, parent, true)
            HOT_DEAL_LABEL -> CartHotDealDescSection(parent)
            PAYPO_SECTION -> PayPoCartSection(parent)
            CART_LIMIT -> CartLimitViewHolder(parent)
            else -> throw NullPointerException()
        }
    }

    override fun getItemCount(): Int = sectionsList.size

    /**
     * Subtracts the first CART_ITEM position: with that at 3, adapter position 5 gives list index
     * 2.
     */
    private fun getCartItemPosition(position: Int): Int {
        return position - (sections.indexOf(CART_ITEM))
    }

    private fun getHotDealItemPosition(position: Int): Int {
        return position - (sections.indexOf(HOT_DEAL_ITEM))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An empty payload list makes every branch take its full-bind path.
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when (holder) {
            is CartLimitViewHolder -> {
                holder.bind(cartData?.productLimitInfo)
            }
            is CartItemViewHolder -> {
                // Any non-empty payload, not only "release", triggers releaseLocker before the
                // bind.
                if (payloads.isNotEmpty()) holder.releaseLocker()
                cartData?.cartItemList.safeGet(getCartItemPosition(position))?.let {
                    // The analytics entry at the same index is passed only when the list is long
                    // enough: index 2 with two analytics items passes null.
                    holder.bind(it, if (((analyticsItem?.items?.size
                                        ?: 0) > getCartItemPosition(position))) analyticsItem?.items?.get(
                            getCartItemPosition(position)) else null)
                }
            }
            is CartHotDealItemViewHolder -> {
                if (payloads.isNotEmpty()) holder.releaseLocker()
                cartData?.hotDeal?.cartItemList.safeGet(getHotDealItemPosition(position))?.let {
                    // Hot-deal rows index into the same analytics list as cart rows, starting
                    // again from 0.
                    holder.bind(it, if (((analyticsItem?.items?.size
                                        ?: 0) > getHotDealItemPosition(position))) analyticsItem?.items?.get(
                            getHotDealItemPosition(position)) else null)
                }
            }
            is CartHotDealDescSection -> holder.bind(cartData?.hotDeal)
            is PayPoCartSection -> holder.bind(cartData?.payPoSection)

            is HotDealProductTitleViewHolder -> {
                // The header is only generated when hotDeal is non-null; its dateTo is asserted
                // non-null here.
                holder.bind(cartData?.hotDeal?.dateTo!!)
            }
            is DeliveryInfoItemViewHolder -> holder.bind(cartData?.shippingDescription)
            is ErrorInfoViewHolder -> holder.bind(cartData?.additionalInfo?.filterTo(ArrayList()) { it.message != null }?.safeGet(position - sections.indexOf(ERROR_MESSAGE)))
            is PromotionItemViewHolder -> {
                var knownCategoriesForX: ArrayList<ExtraProduct> = ArrayList()
                val promotionsItem = sectionsList[position].second.promotion

                // Extra products are passed only for a "product_for_x" promotion and a non-empty
                // extraProducts list; otherwise the holder gets an empty list.
                if (cartData?.extraProducts?.isNotEmpty() == true && "product_for_x" == promotionsItem?.type) {
                    knownCategoriesForX = cartData?.extraProducts ?: ArrayList()
                }
                holder.bind(Pair(promotionsItem, knownCategoriesForX))
            }
            is PromoInfoViewHolder -> {
                // A payload toggles the already-bound row; a full bind picks the promo info at the
                // row's offset from the first SUMMARY row.
                if (payloads.isNotEmpty()) holder.toggleInfo() else {
                    holder.bind(cartData?.promoInfo?.safeGet(position - getFirstPromoInfoPosition()))
                }
            }
            is PointsSectionViewHolder -> {
                // The section item carries both the points section and the points count captured
                // at generation time.
                holder.bind(sectionsList[position].second)

            }
            is UnderCartPromoViewHolder -> {
                holder.bind(sectionsList[position].second.otherData ?: "")
            }
            is SimpleCouponItemViewHolder -> {
                // Writes disablePromotionDescription into the cart's coupon object itself before
                // binding it.
                holder.bind(cartData?.coupon?.also { it ->
                    it.redMessage = cartData?.disablePromotionDescription
                })
            }
            is FooterItemViewHolder -> {
                holder.bind(cartData?.expectedShipment)
            }
            is RecomendedProductsFooterViewHolder -> {
                holder.bind(recommendedProductList)
            }
            is ExtraDescriptionShipmentHolder -> {
                holder.bind(cartData?.shipmentDescription)
            }
            is ExtraDescriptionReturnHolder -> {
                holder.bind(cartData?.returnDescription)
            }
            is PromotionBarSectionViewHolder -> {
                bar?.let { promotionBar ->
                    holder.bind(promotionBar)
                    holder.itemView.setOnClickListener {
                        promotionBar.buttonUrl?.let {
                            val catId = it.categoryId
                            val params = it.params
                            // Navigation happens only for a category id above -1; otherwise the
                            // click does nothing.
                            if (catId > -1) {
                                NavHelper.deeplinkUri(ProductListViewUri(catId, promotionBar.buttonName, params, promotionBar.buttonUrl?.url)).sendEvent()
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Reads the type straight from the section list, so positions and types always come from the
     * same list.
     */
    override fun getItemViewType(position: Int): Int = sections[position]

    private fun generateNewSectionList(): ArrayList<Pair<Int, CartSectionItem>> {
        val list: ArrayList<Pair<Int, CartSectionItem>> = ArrayList()
        // Sections are appended in display order; this order is what positions and the index
        // helpers depend on.
        bar?.let {it ->
            list.add(Pair(PROMOTION_BAR_SECTION, CartSectionItem(it)))
        }
        if (isCartEmpty) {
            list.apply {
                // The cast picks CartSectionItem's String constructor for sections that carry no
                // data.
                add(Pair(EMPTY, CartSectionItem(null as String?)))
                if (recommendedProductList._isNotEmpty())
                    add(Pair(RECOMENDED, CartSectionItem(null as String?)))
            }
        } else {
            // One row per message-bearing entry, placed before everything else in the filled
            // layout.
            cartData?.additionalInfo?.forEach {
                if (it.message != null)
                    list.add(Pair(ERROR_MESSAGE, CartSectionItem(null as String?)))
            }

            // Added only when the description has a title, keyed by its toString text.
            cartData?.shippingDescription?.takeIf { it.title != null }?.let {
                list.add(Pair(DELIVERY_ITEM, CartSectionItem(it.toString())))
            }
            cartData?.productLimitInfo?.let {
                list.add(Pair(CART_LIMIT, CartSectionItem(it)))
            }
            cartData?.cartItemList?.let {
                list.addAll(it.map { Pair(CART_ITEM, CartSectionItem(it)) })
            }
            // The header is added whenever hotDeal exists, even with no items; the label row
            // follows only when a label is set.
            cartData?.hotDeal?.let {
                list.add(Pair(HOT_DEAL_HEADER, CartSectionItem(it)))
                list.addAll(it.cartItemList.map { Pair(HOT_DEAL_ITEM, CartSectionItem(it)) })
                if (it.label != null) {
                    list.add(Pair(HOT_DEAL_LABEL, CartSectionItem(it)))
                }
            }
            cartData?.promotionsList?.let {
                list.addAll(it.map { Pair(PROMOTION_ITEM, CartSectionItem(it)) })
            }

            cartData?.additionalPromotion?.under_cart?.text?.let {

                list.add(Pair(UNDER_CART_PROMO, CartSectionItem(it)))
            }
            // The coupon section is always shown; "4" is used as its key when no coupon is applied
            val couponName = cartData?.coupon?.name ?: "4"
            list.add(Pair(COUPON_ITEM, CartSectionItem(couponName)))
            cartData?.additionalPromotion?.under_coupon?.text?.let {
                list.add(Pair(UNDER_COUPON_PROMO, CartSectionItem(it)))
            }

            // Points appear only for rewards members whose cart has a points section, with a
            // missing points value counted as 0.
            if (userRepository.isRewardsProgramMember) {
                cartData?.pointsSection?.let{
                    val points = cartData?.points ?: 0
                    list.add(Pair(POINTS_ITEM, CartSectionItem(it, points)))
                }
            }
            // Each promo info is keyed by its hashCode text, so a changed entry produces a
            // different key for the diff.
            cartData?.promoInfo?.map { Pair(SUMMARY, CartSectionItem(it.hashCode().toString())) }?.let { list.addAll(it) }
            cartData?.payPoSection?.let { list.add(Pair(PAYPO_SECTION, CartSectionItem(it))) }
            cartData?.expectedShipment?.let { list.add(Pair(FOOTER, CartSectionItem(it))) }
            cartData?.shipmentDescription?.let { list.add(Pair(EXTRA_DESCRIPTION_SHIPMENT, CartSectionItem(it))) }
            cartData?.returnDescription?.let { list.add(Pair(EXTRA_DESCRIPTION_RETURN, CartSectionItem(it))) }
        }
        return list
    }

}
