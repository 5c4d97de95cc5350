/*
 * Wraps the promoted-coupons item, whose only required child is a RecyclerView for the coupon
 * list, under a LinearLayout root. inflate creates the tree and hands it to bind, which either
 * returns the binding or throws naming coupon_rv.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;

public final class ProductDetailsRecyclerItemPromotedCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView couponRv;

  private ProductDetailsRecyclerItemPromotedCouponsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView couponRv) {
    this.rootView = rootView;
    this.couponRv = couponRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsRecyclerItemPromotedCouponsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsRecyclerItemPromotedCouponsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives it directly; when attachToParent is true,
    // the parent must not be null.
    View root = inflater.inflate(R.layout.product_details_recycler_item_promoted_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsRecyclerItemPromotedCouponsBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any break means coupon_rv was missing, and the error path
    // always reports that id.
    missingId: {
      id = R.id.coupon_rv;
      RecyclerView couponRv = ViewBindings.findChildViewById(rootView, id);
      if (couponRv == null) {
        break missingId;
      }

      return new ProductDetailsRecyclerItemPromotedCouponsBinding((LinearLayout) rootView,
          couponRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
