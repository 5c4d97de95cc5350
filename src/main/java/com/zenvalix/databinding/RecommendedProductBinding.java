/*
 * Binds the recommended_product layout: an image, a line view and three text views (title, price
 * and old price) under a FrameLayout root. bind looks up five children by id and stops at the
 * first missing one. The root itself is taken from rootView rather than looked up, and it is
 * stored twice, as rootView and as recommendedProductRoot. The two inflate overloads differ only
 * in whether a parent supplies layout params and receives the view.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class RecommendedProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgRecommendedProduct;

  @NonNull
  public final View line;

  /**
   * This is the same object as the root returned by getRoot. bind assigns it by cast, so it is
   * never reported missing.
   */
  @NonNull
  public final FrameLayout recommendedProductRoot;

  @NonNull
  public final TextViewB2b tvRecommendedProductOldPrice;

  @NonNull
  public final TextViewB2b tvRecommendedProductPrice;

  @NonNull
  public final TextViewB2b tvRecommendedProductTitle;

  private RecommendedProductBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgRecommendedProduct, @NonNull View line,
      @NonNull FrameLayout recommendedProductRoot,
      @NonNull TextViewB2b tvRecommendedProductOldPrice,
      @NonNull TextViewB2b tvRecommendedProductPrice,
      @NonNull TextViewB2b tvRecommendedProductTitle) {
    this.rootView = rootView;
    this.imgRecommendedProduct = imgRecommendedProduct;
    this.line = line;
    this.recommendedProductRoot = recommendedProductRoot;
    this.tvRecommendedProductOldPrice = tvRecommendedProductOldPrice;
    this.tvRecommendedProductPrice = tvRecommendedProductPrice;
    this.tvRecommendedProductTitle = tvRecommendedProductTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params. The explicit addView below
    // then does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.recommended_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order decides which id is named. If both line and the price text are missing, id
    // stops at R.id.line because line is looked up earlier.
    missingId: {
      id = R.id.img_recommended_product;
      ImageView imgRecommendedProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgRecommendedProduct == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No id is set here, so a failure in the next lookup reports
      // R.id.tv_recommended_product_old_price, not the root. The cast throws ClassCastException
      // for a root that is not a FrameLayout.
      FrameLayout recommendedProductRoot = (FrameLayout) rootView;

      id = R.id.tv_recommended_product_old_price;
      TextViewB2b tvRecommendedProductOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedProductOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_recommended_product_price;
      TextViewB2b tvRecommendedProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_recommended_product_title;
      TextViewB2b tvRecommendedProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedProductTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument; both casts yield the same
      // FrameLayout.
      return new RecommendedProductBinding((FrameLayout) rootView, imgRecommendedProduct, line,
          recommendedProductRoot, tvRecommendedProductOldPrice, tvRecommendedProductPrice,
          tvRecommendedProductTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
