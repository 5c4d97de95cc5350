/*
 * Footer row that appends a RecommendedProductsView to its layout once, when it is built. Each
 * bind hands the product list and the recommendations campaign id from SunriseManager to that
 * view.
 */
package com.zenvalix.adapter.recommended

import android.view.ViewGroup
import android.widget.LinearLayout
import com.zenvalix.R
import com.zenvalix.fragment.product.viewHolder.BaseDataViewHolder
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.azaApi.productList.Product

class RecomendedProductsFooterViewHolder(
    parent: ViewGroup,
    title: String,
    screenName: String
) :
    BaseDataViewHolder<List<Product>>(parent, R.layout.wishlist_footer) {

    private var recommendedProductsView:RecommendedProductsView = RecommendedProductsView(parent.context, title, screenName)


    /**
     * The cast requires the root of wishlist_footer to be a LinearLayout.
     */
    init {
        (itemView as LinearLayout).addView(recommendedProductsView)
    }

    override fun bind(data: List<Product>?) {
        super.bind(data)
        // Inside withData, `this` is what gets passed to setProducts as the product list.
        withData {
            recommendedProductsView.setProducts(this, SunriseManager.getRecommendationsCampaignId())
            recommendedProductsView.setVisibleToUserAction(null)
        }
    }
}
