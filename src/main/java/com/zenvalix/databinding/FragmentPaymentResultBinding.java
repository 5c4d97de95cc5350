/*
 * Holds typed references to the views of the payment result layout so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which always end in bind, or pass an already inflated root straight to bind. bind
 * looks up all seventeen child views in a fixed order and constructs the object only when every
 * one is found. Otherwise it throws an exception naming the first id that was absent. All fields
 * are final and set once in the private constructor.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FragmentPaymentResultBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot. The trailing underscore keeps it apart
     * from the public rootView field, which is a different view.
     */
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final LinearLayout bokInfoSection;

    @NonNull
    public final ButtonB2b btnAction;

    @NonNull
    public final LinearLayout orderSummarySection;

    @NonNull
    public final TextViewB2b pointsText;

    @NonNull
    public final LinearLayout priceContainer;

    @NonNull
    public final TextViewB2b priceText;

    @NonNull
    public final RecyclerView productsRecycler;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView promoInfo;

    @NonNull
    public final TextViewB2b rewardsInfo;

    @NonNull
    public final TextViewB2b rewardsText;

    /**
     * A NestedScrollView found under the root by the id root_view. It is not the object getRoot
     * returns, so code that needs the top-level view must use getRoot instead.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final TextViewB2b statusFirstPart;

    @NonNull
    public final TextViewB2b statusLastPart;

    @NonNull
    public final ImageView transactionStatusIcon;

    @NonNull
    public final TextViewB2b transactionStatusTitle;

    @NonNull
    public final TextViewB2b tvOrderedProductsCount;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument is null here. Several
     * parameters share the type TextViewB2b, so swapping two of them in bind's call would still
     * compile but would silently attach the wrong views to the fields.
     */
    private FragmentPaymentResultBinding(
            @NonNull RelativeLayout rootView_, @NonNull LinearLayout bokInfoSection,
            @NonNull ButtonB2b btnAction, @NonNull LinearLayout orderSummarySection,
            @NonNull TextViewB2b pointsText, @NonNull LinearLayout priceContainer,
            @NonNull TextViewB2b priceText, @NonNull RecyclerView productsRecycler,
            @NonNull ProgressBar progress, @NonNull RecyclerView promoInfo,
            @NonNull TextViewB2b rewardsInfo, @NonNull TextViewB2b rewardsText,
            @NonNull NestedScrollView rootView, @NonNull TextViewB2b statusFirstPart,
            @NonNull TextViewB2b statusLastPart, @NonNull ImageView transactionStatusIcon,
            @NonNull TextViewB2b transactionStatusTitle,
            @NonNull TextViewB2b tvOrderedProductsCount) {
        this.rootView_ = rootView_;
        this.bokInfoSection = bokInfoSection;
        this.btnAction = btnAction;
        this.orderSummarySection = orderSummarySection;
        this.pointsText = pointsText;
        this.priceContainer = priceContainer;
        this.priceText = priceText;
        this.productsRecycler = productsRecycler;
        this.progress = progress;
        this.promoInfo = promoInfo;
        this.rewardsInfo = rewardsInfo;
        this.rewardsText = rewardsText;
        this.rootView = rootView;
        this.statusFirstPart = statusFirstPart;
        this.statusLastPart = statusLastPart;
        this.transactionStatusIcon = transactionStatusIcon;
        this.transactionStatusTitle = transactionStatusTitle;
        this.tvOrderedProductsCount = tvOrderedProductsCount;
    }

    /**
     * Returns the RelativeLayout that bind received, which is the top of the inflated hierarchy.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    /**
     * Shortcut for inflating with no parent and no attaching. The caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static FragmentPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attachToParent is true. The inflater then uses parent only to
        // build layout parameters. Attaching happens separately through addView, so root stays the
        // layout's own top view rather than the parent, which an attaching inflate would return.
        View root = inflater.inflate(R.layout.fragment_payment_result, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentResultBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup stores its id in id before searching, so when a break leaves the labeled
        // block, id still names the view that was not found. For example, if bokInfoSection is
        // found but btn_action is absent, the second check breaks with id equal to R.id.btn_action
        // and the remaining lookups never run.
        missingId: {
            id = R.id.bok_info_section;
            LinearLayout bokInfoSection = ViewBindings.findChildViewById(rootView, id);
            if (bokInfoSection == null) {
                break missingId;
            }

            id = R.id.btn_action;
            ButtonB2b btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.order_summary_section;
            LinearLayout orderSummarySection = ViewBindings.findChildViewById(rootView, id);
            if (orderSummarySection == null) {
                break missingId;
            }

            id = R.id.points_text;
            TextViewB2b pointsText = ViewBindings.findChildViewById(rootView, id);
            if (pointsText == null) {
                break missingId;
            }

            id = R.id.price_container;
            LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
            if (priceContainer == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextViewB2b priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.products_recycler;
            RecyclerView productsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (productsRecycler == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.promo_info;
            RecyclerView promoInfo = ViewBindings.findChildViewById(rootView, id);
            if (promoInfo == null) {
                break missingId;
            }

            id = R.id.rewards_info;
            TextViewB2b rewardsInfo = ViewBindings.findChildViewById(rootView, id);
            if (rewardsInfo == null) {
                break missingId;
            }

            id = R.id.rewards_text;
            TextViewB2b rewardsText = ViewBindings.findChildViewById(rootView, id);
            if (rewardsText == null) {
                break missingId;
            }

            // Named rootView2 because the parameter already uses the name rootView.
            id = R.id.root_view;
            NestedScrollView rootView2 = ViewBindings.findChildViewById(rootView, id);
            if (rootView2 == null) {
                break missingId;
            }

            id = R.id.status_first_part;
            TextViewB2b statusFirstPart = ViewBindings.findChildViewById(rootView, id);
            if (statusFirstPart == null) {
                break missingId;
            }

            id = R.id.status_last_part;
            TextViewB2b statusLastPart = ViewBindings.findChildViewById(rootView, id);
            if (statusLastPart == null) {
                break missingId;
            }

            id = R.id.transaction_status_icon;
            ImageView transactionStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (transactionStatusIcon == null) {
                break missingId;
            }

            id = R.id.transaction_status_title;
            TextViewB2b transactionStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (transactionStatusTitle == null) {
                break missingId;
            }

            id = R.id.tv_ordered_products_count;
            TextViewB2b tvOrderedProductsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderedProductsCount == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a RelativeLayout. Any other view type
            // makes this line throw ClassCastException after all lookups have passed.
            return new FragmentPaymentResultBinding((RelativeLayout) rootView, bokInfoSection,
                    btnAction, orderSummarySection, pointsText, priceContainer, priceText,
                    productsRecycler, progress, promoInfo, rewardsInfo, rewardsText, rootView2,
                    statusFirstPart, statusLastPart, transactionStatusIcon, transactionStatusTitle,
                    tvOrderedProductsCount);
        }
        // Reached only through a break. Turns the numeric id into its full resource name so the
        // exception message identifies the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
