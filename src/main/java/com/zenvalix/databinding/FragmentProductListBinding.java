/*
 * Binds the product list layout, which has a FrameLayout root. The bound views are a refresh
 * floating action button, a loading ProgressBar, a RecyclerView and a TextViewB2b found by the id
 * search_results_no_products. The inflate overloads inflate the layout and hand its root to bind,
 * which resolves the four views in order and builds the object only when all are present. A
 * missing id aborts binding with an exception naming it.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentProductListBinding implements ViewBinding {
    /**
     * FrameLayout at the top of the layout. bind casts whatever root it gets to this type, so
     * binding a view of another type throws ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FloatingActionButton fabRefresh;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final RecyclerView rvSimpleProducts;

    @NonNull
    public final TextViewB2b searchResultsNoProducts;

    private FragmentProductListBinding(@NonNull FrameLayout rootView,
            @NonNull FloatingActionButton fabRefresh, @NonNull ProgressBar loadingView,
            @NonNull RecyclerView rvSimpleProducts,
            @NonNull TextViewB2b searchResultsNoProducts) {
        this.rootView = rootView;
        this.fabRefresh = fabRefresh;
        this.loadingView = loadingView;
        this.rvSimpleProducts = rvSimpleProducts;
        this.searchResultsNoProducts = searchResultsNoProducts;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so that root is the layout's own top view. Attaching, if requested, happens
        // through addView and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in the order fab_refresh, loading_view, rv_simple_products,
        // search_results_no_products. For example, a layout lacking only rv_simple_products breaks
        // on the third check, with id set to R.id.rv_simple_products after the first two views
        // were found.
        missingId: {
            id = R.id.fab_refresh;
            FloatingActionButton fabRefresh = ViewBindings.findChildViewById(rootView, id);
            if (fabRefresh == null) {
                break missingId;
            }

            id = R.id.loading_view;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rv_simple_products;
            RecyclerView rvSimpleProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvSimpleProducts == null) {
                break missingId;
            }

            id = R.id.search_results_no_products;
            TextViewB2b searchResultsNoProducts = ViewBindings.findChildViewById(rootView, id);
            if (searchResultsNoProducts == null) {
                break missingId;
            }

            return new FragmentProductListBinding((FrameLayout) rootView, fabRefresh, loadingView,
                    rvSimpleProducts, searchResultsNoProducts);
        }
        // Reached only by a break. The resource name gives a readable form of the id that stopped
        // binding for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
