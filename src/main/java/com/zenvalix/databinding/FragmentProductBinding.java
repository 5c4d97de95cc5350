/*
 * Binds a product screen whose layout is inflated directly into a required parent, so the
 * binding's root is that parent rather than a view of its own. bind locates a FrameLayout, a
 * counter text, a floating action button, a nested no-connection layout and a RecyclerView, in
 * that order. The nested layout is wrapped in its own ActivityNoConnectionBinding. Any missing id
 * ends binding with an exception naming it.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentProductBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout carFabView;

    @NonNull
    public final TextViewB2b cartCounter;

    @NonNull
    public final FloatingActionButton fabCart;

    /**
     * A nested binding rather than a raw view, so the included layout's own child views are
     * reached through it.
     */
    @NonNull
    public final ActivityNoConnectionBinding noConnectionLayout;

    @NonNull
    public final RecyclerView rvOtherInfo;

    private FragmentProductBinding(@NonNull View rootView, @NonNull FrameLayout carFabView,
            @NonNull TextViewB2b cartCounter, @NonNull FloatingActionButton fabCart,
            @NonNull ActivityNoConnectionBinding noConnectionLayout,
            @NonNull RecyclerView rvOtherInfo) {
        this.rootView = rootView;
        this.carFabView = carFabView;
        this.cartCounter = cartCounter;
        this.fabCart = fabCart;
        this.noConnectionLayout = noConnectionLayout;
        this.rvOtherInfo = rvOtherInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Explicit null check, because the layout is always inflated into parent and this class
        // offers no detached variant.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to parent because parent is non-null. The
        // child views then sit under parent, which is why bind receives parent instead of the
        // inflated view.
        inflater.inflate(R.layout.fragment_product, parent);
        return bind(parent);
    }

    @NonNull
    public static FragmentProductBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.car_fab_view;
            FrameLayout carFabView = ViewBindings.findChildViewById(rootView, id);
            if (carFabView == null) {
                break missingId;
            }

            id = R.id.cartCounter;
            TextViewB2b cartCounter = ViewBindings.findChildViewById(rootView, id);
            if (cartCounter == null) {
                break missingId;
            }

            id = R.id.fab_cart;
            FloatingActionButton fabCart = ViewBindings.findChildViewById(rootView, id);
            if (fabCart == null) {
                break missingId;
            }

            id = R.id.no_connection_layout;
            View noConnectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (noConnectionLayout == null) {
                break missingId;
            }
            // The included layout is found as a plain View and handed to
            // ActivityNoConnectionBinding.bind, whose result is stored instead of the view.
            // rvOtherInfo is looked up only after that call returns.
            ActivityNoConnectionBinding binding_noConnectionLayout = ActivityNoConnectionBinding.bind(noConnectionLayout);

            id = R.id.rvOtherInfo;
            RecyclerView rvOtherInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvOtherInfo == null) {
                break missingId;
            }

            return new FragmentProductBinding(rootView, carFabView, cartCounter, fabCart, binding_noConnectionLayout, rvOtherInfo);
        }
        // Reached only by a break, with id still naming the view whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
