/*
 * Wraps the wishlist_footer layout, whose LinearLayout root also serves as
 * recommendationProductsSection. No child lookup takes place. inflate inflates the layout, adds it
 * to the parent on request, and calls bind. bind checks the root for null and stores the same view
 * in both fields.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvalix.R;

public final class WishlistFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout recommendationProductsSection;

  private WishlistFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recommendationProductsSection) {
    this.rootView = rootView;
    this.recommendationProductsSection = recommendationProductsSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishlistFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishlistFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wishlist_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishlistFooterBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so this null check is the only missing-view error bind
    // can raise.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The section is the root itself, so both fields refer to one LinearLayout, and a
    // non-LinearLayout root throws ClassCastException here.
    LinearLayout recommendationProductsSection = (LinearLayout) rootView;

    return new WishlistFooterBinding((LinearLayout) rootView, recommendationProductsSection);
  }
}
