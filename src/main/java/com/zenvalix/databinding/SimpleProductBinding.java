/*
 * Binds the simple_product layout to typed fields. inflate creates the view tree and hands its
 * root to bind. bind looks up each required child by ID and passes them all to the private
 * constructor. A binding is only built when every child is found, so each public field refers to a
 * view in that tree. The first absent ID instead ends in a NullPointerException naming it. getRoot
 * returns the ConstraintLayout root, which is also exposed as simpleProductRoot.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;
import com.zenvalix.utils.view.image.TopCropImageViewPager;
import com.zenvalix.view.AddToWishListView;

/**
 * Holds one inflated product card. Every field is final and set once in the constructor, so a
 * binding always describes the same view tree; another tree needs a new call to bind.
 */
public final class SimpleProductBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; the same object is also stored in
     * simpleProductRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout additionalCoupon;

    @NonNull
    public final AddToWishListView btnSimpleProductWishlist;

    @NonNull
    public final TextViewB2b clubLabel;

    @NonNull
    public final LinearLayout colorContainer;

    @NonNull
    public final HorizontalScrollView container;

    @NonNull
    public final LinearLayout couponContainer;

    @NonNull
    public final TextViewB2b couponName;

    @NonNull
    public final TextViewB2b couponPrice;

    @NonNull
    public final LinearLayout hotDealBar;

    @NonNull
    public final TopCropImageViewPager imgSimpleProduct;

    @NonNull
    public final LinearLayout productLabels;

    @NonNull
    public final TextViewB2b simpleProductName;

    @NonNull
    public final TextViewB2b simpleProductOldPrice;

    @NonNull
    public final TextViewB2b simpleProductPrice;

    /**
     * Not a child lookup: bind fills this with the root view itself, so this field and getRoot()
     * return the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout simpleProductRoot;

    @NonNull
    public final TextViewB2b title;

    @NonNull
    public final TextViewB2b tvProductOfDay;

    /**
     * Private, so instances only come from bind, which has already rejected any missing view; the
     * constructor only stores references and checks nothing.
     */
    private SimpleProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout additionalCoupon,
            @NonNull AddToWishListView btnSimpleProductWishlist,
            @NonNull TextViewB2b clubLabel, @NonNull LinearLayout colorContainer,
            @NonNull HorizontalScrollView container, @NonNull LinearLayout couponContainer,
            @NonNull TextViewB2b couponName, @NonNull TextViewB2b couponPrice,
            @NonNull LinearLayout hotDealBar, @NonNull TopCropImageViewPager imgSimpleProduct,
            @NonNull LinearLayout productLabels, @NonNull TextViewB2b simpleProductName,
            @NonNull TextViewB2b simpleProductOldPrice, @NonNull TextViewB2b simpleProductPrice,
            @NonNull ConstraintLayout simpleProductRoot, @NonNull TextViewB2b title,
            @NonNull TextViewB2b tvProductOfDay) {
        this.rootView = rootView;
        this.additionalCoupon = additionalCoupon;
        this.btnSimpleProductWishlist = btnSimpleProductWishlist;
        this.clubLabel = clubLabel;
        this.colorContainer = colorContainer;
        this.container = container;
        this.couponContainer = couponContainer;
        this.couponName = couponName;
        this.couponPrice = couponPrice;
        this.hotDealBar = hotDealBar;
        this.imgSimpleProduct = imgSimpleProduct;
        this.productLabels = productLabels;
        this.simpleProductName = simpleProductName;
        this.simpleProductOldPrice = simpleProductOldPrice;
        this.simpleProductPrice = simpleProductPrice;
        this.simpleProductRoot = simpleProductRoot;
        this.title = title;
        this.tvProductOfDay = tvProductOfDay;
    }

    /**
     * Returns the view passed to bind, typed as ConstraintLayout rather than plain View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the XML root's layout params are not generated for any
     * container and the view is left detached.
     */
    @NonNull
    public static SimpleProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false because true would make inflate return the parent instead of the
        // new root, which bind needs; a non-null parent still lets the XML root get matching
        // layout params.
        View root = inflater.inflate(R.layout.simple_product, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child makes bind throw, so a layout lacking a required ID fails here at
        // inflation time.
        return bind(root);
    }

    /**
     * Expects a tree inflated from simple_product whose root is a ConstraintLayout; any other root
     * type makes the casts below throw ClassCastException.
     */
    @NonNull
    public static SimpleProductBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing ID is reported below.
        int id;
        // A break leaves the block and skips the return, reaching the throw with id still holding
        // the ID not found; e.g. if coupon_name is absent, the six earlier lookups succeed, id is
        // left at R.id.coupon_name, and the nine later IDs are never searched.
        missingId: {
            id = R.id.additional_coupon;
            // findChildViewById returns null rather than throwing when no child has the ID, and
            // that null drives each break.
            LinearLayout additionalCoupon = ViewBindings.findChildViewById(rootView, id);
            if (additionalCoupon == null) {
                break missingId;
            }

            id = R.id.btn_simple_product_wishlist;
            AddToWishListView btnSimpleProductWishlist = ViewBindings.findChildViewById(rootView, id);
            if (btnSimpleProductWishlist == null) {
                break missingId;
            }

            id = R.id.club_label;
            TextViewB2b clubLabel = ViewBindings.findChildViewById(rootView, id);
            if (clubLabel == null) {
                break missingId;
            }

            id = R.id.colorContainer;
            LinearLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
            if (colorContainer == null) {
                break missingId;
            }

            id = R.id.container;
            HorizontalScrollView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.coupon_container;
            LinearLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
            if (couponContainer == null) {
                break missingId;
            }

            id = R.id.coupon_name;
            TextViewB2b couponName = ViewBindings.findChildViewById(rootView, id);
            if (couponName == null) {
                break missingId;
            }

            id = R.id.coupon_price;
            TextViewB2b couponPrice = ViewBindings.findChildViewById(rootView, id);
            if (couponPrice == null) {
                break missingId;
            }

            id = R.id.hot_deal_bar;
            LinearLayout hotDealBar = ViewBindings.findChildViewById(rootView, id);
            if (hotDealBar == null) {
                break missingId;
            }

            id = R.id.img_simple_product;
            TopCropImageViewPager imgSimpleProduct = ViewBindings.findChildViewById(rootView, id);
            if (imgSimpleProduct == null) {
                break missingId;
            }

            id = R.id.product_labels;
            LinearLayout productLabels = ViewBindings.findChildViewById(rootView, id);
            if (productLabels == null) {
                break missingId;
            }

            id = R.id.simple_product_name;
            TextViewB2b simpleProductName = ViewBindings.findChildViewById(rootView, id);
            if (simpleProductName == null) {
                break missingId;
            }

            id = R.id.simple_product_old_price;
            TextViewB2b simpleProductOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (simpleProductOldPrice == null) {
                break missingId;
            }

            id = R.id.simple_product_price;
            TextViewB2b simpleProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (simpleProductPrice == null) {
                break missingId;
            }

            // The root is cast rather than looked up, and before title is searched, so a root that
            // is not a ConstraintLayout throws ClassCastException even if title or
            // tv_product_of_day is also missing.
            ConstraintLayout simpleProductRoot = (ConstraintLayout) rootView;

            id = R.id.title;
            TextViewB2b title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_product_of_day;
            TextViewB2b tvProductOfDay = ViewBindings.findChildViewById(rootView, id);
            if (tvProductOfDay == null) {
                break missingId;
            }

            // The root is cast again for the private rootView field; both casts yield the same
            // object.
            return new SimpleProductBinding((ConstraintLayout) rootView, additionalCoupon,
                    btnSimpleProductWishlist, clubLabel, colorContainer, container, couponContainer,
                    couponName, couponPrice, hotDealBar, imgSimpleProduct, productLabels,
                    simpleProductName, simpleProductOldPrice, simpleProductPrice,
                    simpleProductRoot, title, tvProductOfDay);
        }
        // getResourceName turns the integer ID into its package:type/entry name, so the message
        // identifies the layout ID rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Reaching here means one required child was absent; no partially filled binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
