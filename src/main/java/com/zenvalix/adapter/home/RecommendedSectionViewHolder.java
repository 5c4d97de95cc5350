/*
 * Embeds a recommended-products view in the home list. The constructor sets up the inflated view
 * with a title and a screen name and turns off nested scrolling. Each bind passes the product list
 * to that view together with campaignId.
 */
package com.zenvalix.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenvalix.R;
import com.zenvalix.adapter.recommended.RecommendedProductsView;
import com.zenvalix.adapter.viewHolder.base.AzaBaseViewHolder;
import com.zenvalix.model.azaApi.productList.Product;

import java.util.List;

public class RecommendedSectionViewHolder extends AzaBaseViewHolder<List<Product>> {

    public RecommendedProductsView recommendedProductsView;
    /**
     * This public field is never assigned here, so whoever creates the holder sets it before bind;
     * otherwise the products are passed with a null campaign id.
     */
    public String campaignId;

    @Override
    public void bind(List<Product> data) {
        recommendedProductsView.setProducts(data, campaignId);
        recommendedProductsView.setVisibleToUserAction(null);
    }

    public RecommendedSectionViewHolder(Context context, ViewGroup parent, String title, String screenName) {
        super(LayoutInflater.from(context).inflate(R.layout.adapter_recommended_section, parent, false));
        recommendedProductsView = (RecommendedProductsView) itemView;
        recommendedProductsView.initForInflate(title, screenName);
        // Nested scrolling is turned off so the inner product list does not take scroll gestures
        // from the outer home list.
        recommendedProductsView.rvProducts.setNestedScrollingEnabled(false);
    }
}
