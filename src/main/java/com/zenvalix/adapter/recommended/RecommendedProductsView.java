/*
 * A horizontal product list with an optional title that reports which products the user has seen
 * to an analytics manager. The title/screenName constructor and initForInflate both run init,
 * which inflates the layout and creates the RecyclerView, adapter and visibility tracker.
 * setProducts and the two visibility methods use those fields, so one of the two setup paths must
 * run first. setProducts hands the list and campaign id to the adapter. setVisibleToUserAction
 * starts the tracker, and for each position it reports, the callback logs the adapter's product at
 * that index with the adapter's campaign id.
 */
package com.zenvalix.adapter.recommended;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvalix.Application;
import com.zenvalix.R;
import com.zenvalix.manager.analytics.SunriseManager;
import com.zenvalix.model.azaApi.productList.Product;
import com.zenvalix.util.ui.recyclerView.CurrentlyVisibleItemTracker;
import com.zenvalix.util.ui.textview.TextViewB2b;

import java.util.List;

public class RecommendedProductsView extends LinearLayout {

    private String title;
    private String screenName;

    public RecyclerView rvProducts;
    public RecommendedProductsAdapter adapter;
    private CurrentlyVisibleItemTracker currentlyVisibleItemTracker;

    /**
     * The three standard constructors leave rvProducts, adapter and the tracker null until
     * initForInflate is called.
     */
    public RecommendedProductsView(Context context) {
        super(context);
    }

    public RecommendedProductsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendedProductsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecommendedProductsView(Context context, String title, String screenName) {
        super(context);
        this.title = title;
        this.screenName = screenName;
        init();
    }

    public void setProducts(List<Product> products, String campaignId) {
        adapter.setProductList(products, campaignId);
    }

    /**
     * Setup path for views created by a standard constructor, such as when inflated from XML:
     * stores the title and builds the content.
     */
    public void initForInflate(String title, String screenName) {
        this.title = title;
        this.screenName = screenName;
        init();
    }

    public void setVisibleToUserAction(LifecycleOwner lifecycleOwner) {
        currentlyVisibleItemTracker.start(lifecycleOwner, position -> {
            // The tracker's position is used as an index into the adapter's current list, so the
            // list must still hold that many items when the callback runs.
            Product product = adapter.getProductList().get(position);
            SunriseManager.INSTANCE.logRecommendedProductSeen(product, adapter.getCampaignId());
            // The callback type requires a return value; nothing uses it, so null is returned.
            return null;
        });
    }

    public void stopVisibleToUserAction() {
        currentlyVisibleItemTracker.stop();
    }

    private void init() {
        // Full parent width; the height follows the inflated content.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // attachToRoot true adds the layout's children directly to this LinearLayout, so the
        // returned view is this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.recommended_products_layout, this, true);
        TextViewB2b tvTitle = view.findViewById(R.id.tv_title);
        rvProducts = view.findViewById(R.id.rv_products);

        // A null or empty title hides the title view with GONE, so it also takes no space.
        if(title != null && !title.isEmpty()) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(GONE);
        }

        rvProducts.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Fixed size tells the RecyclerView that adapter changes do not alter its own dimensions,
        // so it can skip relayout of itself.
        rvProducts.setHasFixedSize(true);
        rvProducts.getLayoutManager().setMeasurementCacheEnabled(true);
        // Nested scrolling is off, so this list does not take part in nested scrolling with an
        // enclosing scrolling container.
        rvProducts.setNestedScrollingEnabled(false);
        rvProducts.setFocusable(false);
        // Uses the pool from Application, so several such lists can reuse each other's item views.
        rvProducts.setRecycledViewPool(Application.recommendedViewPool);

        adapter = new RecommendedProductsAdapter(getContext());
        // Stable ids require the adapter to return a distinct, unchanging id for each item.
        adapter.setHasStableIds(true);
        rvProducts.setAdapter(adapter);

        // Created last because it needs rvProducts to exist.
        currentlyVisibleItemTracker = new CurrentlyVisibleItemTracker(rvProducts, true);
    }
}
