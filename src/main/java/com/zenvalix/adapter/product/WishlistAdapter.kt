/*
 * Shows saved wishlist items and recommended products as one flat list of (view type, product)
 * pairs. Assigning items or recommendedProductList rebuilds the pairs and lets DiffUtil dispatch
 * granular updates, so callers only set the lists. Product row clicks map the adapter position
 * back to an index in items before reaching the callback.
 */
package com.zenvalix.adapter.product

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.azaApi.productList.Product
import com.zenvalix.model.azaApi.productList.RichProduct
import com.zenvalix.util.helpers.PolishTextHelper
import com.zenvalix.util.helpers.StringHelper
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.safeGet

class WishlistAdapter(private val context: Context, private val callback: WishlistAdapterCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows as currently shown; only updateSections replaces it, which keeps it in step with the
     * dispatched updates.
     */
    var sections: List<Pair<Int, Product?>> = arrayListOf()
        private set
    var items: List<RichProduct> = listOf()
        set(value) {
            field = value
            updateSections()
        }

    var recommendedProductList: List<Product> = arrayListOf()
        set(value) {
            field = value
            updateSections()
        }

    /**
     * The old sections stay in place while the diff is computed and are swapped before dispatch,
     * so RecyclerView's follow-up calls read the new rows.
     */
    private fun updateSections() {
        val newSections = calculateSections()
        val diffUtilsCallback = WishlistDiffUtilCallBack(sections, newSections)
        val productDiffUtils = DiffUtil.calculateDiff(diffUtilsCallback)
        sections = newSections
        productDiffUtils.dispatchUpdatesTo(this)
    }

    /**
     * Header, then products or one empty row, then a recommendation header and recommendations if
     * any exist; for example, 2 items and 3 recommendations give 7 rows.
     */
    private fun calculateSections(): List<Pair<Int, Product?>> = mutableListOf<Pair<Int, Product?>>().apply {
        add(Pair(HEADER_VIEW_TYPE, null))
        if (items.isNotEmpty()) {
            addAll(items.map { Pair(PRODUCT_VIEW_TYPE, it) })
        } else {
            add(Pair(EMPTY_VIEW_TYPE, null))
        }
        if (recommendedProductList.isNotEmpty()) {
            add(Pair(RECOMMENDATION_HEADER_TYPE, null))
            addAll(recommendedProductList.map { Pair(RECOMMENDATION_VIEW_TYPE, it) })
        }
    }

    /**
     * The offset is the index of the first product row, 1 with the header in front, so position 2
     * maps to items index 1; with no products the offset is -1.
     */
    private fun toProductPosition(position: Int): Int {
        val offset = sections.indexOfFirst { it.first == PRODUCT_VIEW_TYPE }
        return (position - offset)
    }

    /**
     * Any view type not listed, which here means EMPTY_VIEW_TYPE, gets the inflated empty-wishlist
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        PRODUCT_VIEW_TYPE -> {
            // Holders report adapter positions, and each event converts them to an items index
            // before looking up the product.
            NewWishlistItemViewHolder(parent, addToCartEvent = { position: Int ->
                items.safeGet(toProductPosition(position))?.let { item ->
                    callback.showProductSizeAdapter(item)
                }
            }, deleteEvent = { position ->
                items.safeGet(toProductPosition(position))?.let { item ->
                    callback.deleteProduct(item)
                }
            }, showProductEvent = { position ->
                items.safeGet(toProductPosition(position))?.let { item ->
                    callback.showProductView(item)
                }
            })
        }
        RECOMMENDATION_VIEW_TYPE -> {
            val campaignId = SunriseManager.getRecommendationsCampaignId()
            NewRecommendedProductView(parent, campaignId)

        }
        // The section title is built in code rather than inflated, with start padding taken from
        // the doubled standard margin.
        RECOMMENDATION_HEADER_TYPE -> {
            val textView = TextViewB2b(context)
            textView.setTypeFace(1, false)
            textView.setTextColor(Color.BLACK)
            textView.setText(R.string.maybe_you_like)
            val marginStart = textView.context.resources.getDimensionPixelSize(R.dimen.standard_margin_x2)
            textView.setPadding(marginStart, 0, 0, 0)
            object : RecyclerView.ViewHolder(textView) {}
        }
        HEADER_VIEW_TYPE -> {
            ProductListingHeaderViewHolder(parent)
        }
        else -> EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_wishlist_empty, parent, false))
    }

    override fun getItemCount(): Int = sections.size

    override fun getItemViewType(position: Int): Int {
        return sections[position].first
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.safeGet(toProductPosition(position))
        when (holder) {
            is NewWishlistItemViewHolder -> {
                item?.let { holder.bind(it) }
            }
            is ProductListingHeaderViewHolder -> {
                // With items, the header reads the found text plus a count phrase from
                // PolishTextHelper; an empty wishlist gets a blank header.
                val foundString = if (items.isNotEmpty()) {
                    StringHelper.addObjectsToString(context.getString(R.string.found), " ", PolishTextHelper.getProductCountInfo(context, items.size))
                } else ""
                holder.bind(foundString)
            }
            is NewRecommendedProductView -> {
                // Recommendation rows bind from the section pair itself, because their products
                // come from recommendedProductList, not from items.
                sections[position].second?.let { holder.bind(it) }
            }
        }
    }

    /**
     * Distinct view-type codes, also used as the tags in sections and by WishlistDiffUtilCallBack.
     */
    companion object {
        val PRODUCT_VIEW_TYPE = 0
        val EMPTY_VIEW_TYPE = 2
        val HEADER_VIEW_TYPE = 3
        val RECOMMENDATION_VIEW_TYPE = 4
        val RECOMMENDATION_HEADER_TYPE = 5
    }
}
