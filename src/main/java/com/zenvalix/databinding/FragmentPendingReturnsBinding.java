/*
 * Binds the pending returns layout: a cancel button, an inner RelativeLayout container, a loading
 * ProgressBar and a RecyclerView, with getRoot returning the outer RelativeLayout. Both inflate
 * overloads end in bind, which finds the four views in a fixed order and builds the object only
 * when all of them exist. Otherwise it throws with the name of the first missing id.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;

public final class FragmentPendingReturnsBinding implements ViewBinding {
    /**
     * Outer RelativeLayout returned by getRoot. It is distinct from the container field, which is
     * a child found by id.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ButtonB2b btnCancel;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final RecyclerView pendingRecycler;

    /**
     * Called only from bind, with views already checked for null.
     */
    private FragmentPendingReturnsBinding(@NonNull RelativeLayout rootView,
            @NonNull ButtonB2b btnCancel, @NonNull RelativeLayout container,
            @NonNull ProgressBar loading, @NonNull RecyclerView pendingRecycler) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.container = container;
        this.loading = loading;
        this.pendingRecycler = pendingRecycler;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPendingReturnsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPendingReturnsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout root. Attaching
        // is done by addView below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pending_returns, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPendingReturnsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // For example, if btn_cancel and container are found but loading is not, the break happens
        // with id equal to R.id.loading and pending_recycler is never looked up.
        missingId: {
            id = R.id.btn_cancel;
            ButtonB2b btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.pending_recycler;
            RecyclerView pendingRecycler = ViewBindings.findChildViewById(rootView, id);
            if (pendingRecycler == null) {
                break missingId;
            }

            return new FragmentPendingReturnsBinding((RelativeLayout) rootView, btnCancel, container,
                    loading, pendingRecycler);
        }
        // Reached only by a break, so id names the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
