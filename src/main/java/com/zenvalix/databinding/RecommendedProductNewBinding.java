/*
 * Binds the recommended_product_new layout: an image, a label and two title text views under a
 * FrameLayout root, which is also exposed as recommendedProductRoot. inflate produces the tree and
 * bind resolves the four children by id in a fixed order. bind throws with the resource name of
 * the first absent id, so any binding it returns has every field filled.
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

public final class RecommendedProductNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgRecommendedProduct;

  @NonNull
  public final TextViewB2b label;

  @NonNull
  public final FrameLayout recommendedProductRoot;

  @NonNull
  public final TextViewB2b tvRecommendedProductTitle;

  /**
   * A second title view with its own id, tv_recommended_product_title2. bind checks it last, so it
   * is named only if the three lookups before it succeeded.
   */
  @NonNull
  public final TextViewB2b tvRecommendedProductTitle2;

  private RecommendedProductNewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgRecommendedProduct, @NonNull TextViewB2b label,
      @NonNull FrameLayout recommendedProductRoot,
      @NonNull TextViewB2b tvRecommendedProductTitle,
      @NonNull TextViewB2b tvRecommendedProductTitle2) {
    this.rootView = rootView;
    this.imgRecommendedProduct = imgRecommendedProduct;
    this.label = label;
    this.recommendedProductRoot = recommendedProductRoot;
    this.tvRecommendedProductTitle = tvRecommendedProductTitle;
    this.tvRecommendedProductTitle2 = tvRecommendedProductTitle2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedProductNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedProductNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. The view joins the parent below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.recommended_product_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedProductNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_recommended_product;
      ImageView imgRecommendedProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgRecommendedProduct == null) {
        break missingId;
      }

      id = R.id.label;
      // Typed as TextViewB2b here, so if the layout puts another view type under label, this
      // assignment throws ClassCastException.
      TextViewB2b label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so it cannot trigger the missing-view
      // exception. id keeps R.id.label until the next lookup.
      FrameLayout recommendedProductRoot = (FrameLayout) rootView;

      id = R.id.tv_recommended_product_title;
      TextViewB2b tvRecommendedProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommended_product_title2;
      TextViewB2b tvRecommendedProductTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedProductTitle2 == null) {
        break missingId;
      }

      return new RecommendedProductNewBinding((FrameLayout) rootView, imgRecommendedProduct, label,
          recommendedProductRoot, tvRecommendedProductTitle, tvRecommendedProductTitle2);
    }
    // Example: with the image and label found but tv_recommended_product_title absent, the break
    // leaves id at that title's id, and the message ends in id/tv_recommended_product_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
