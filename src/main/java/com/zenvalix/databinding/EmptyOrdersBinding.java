/*
 * Binds the empty_orders layout, a ScrollView root holding one required RecommendedProductsView,
 * so callers can reach that section through a final field. inflate produces the root and hands it
 * to bind. bind looks the section up by id and returns the holder, or throws naming the id when it
 * is absent.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.adapter.recommended.RecommendedProductsView;

public final class EmptyOrdersBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Custom view from the recommended adapter package. It must be that class in the layout, because
   * bind's generic lookup result is assigned to this type.
   */
  @NonNull
  public final RecommendedProductsView recommendationProductsSection;

  private EmptyOrdersBinding(@NonNull ScrollView rootView,
      @NonNull RecommendedProductsView recommendationProductsSection) {
    this.rootView = rootView;
    this.recommendationProductsSection = recommendationProductsSection;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the ScrollView root, which bind casts, instead of parent;
    // the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyOrdersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.recommendation_products_section;
      // The search runs under rootView, so the section must sit inside the ScrollView for this
      // lookup to find it.
      RecommendedProductsView recommendationProductsSection = ViewBindings.findChildViewById(rootView, id);
      if (recommendationProductsSection == null) {
        break missingId;
      }

      // The root is cast to ScrollView here, so a layout whose root is another type fails with
      // ClassCastException even when the section was found.
      return new EmptyOrdersBinding((ScrollView) rootView, recommendationProductsSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
