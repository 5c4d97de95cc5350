/*
 * Binds the adapter_recommended_section layout, whose root is itself a RecommendedProductsView and
 * which exposes no child views. getRoot returns that view typed as RecommendedProductsView, so
 * callers can use it without casting.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvalix.R;
import com.zenvalix.adapter.recommended.RecommendedProductsView;

public final class AdapterRecommendedSectionBinding implements ViewBinding {
  @NonNull
  private final RecommendedProductsView rootView;

  private AdapterRecommendedSectionBinding(@NonNull RecommendedProductsView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecommendedProductsView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecommendedSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecommendedSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated RecommendedProductsView as the value bind receives; attaching
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_recommended_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecommendedSectionBinding bind(@NonNull View rootView) {
    // Guards the cast below, which would otherwise let a null through as the stored root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the layout's root element is a RecommendedProductsView.
    return new AdapterRecommendedSectionBinding((RecommendedProductsView) rootView);
  }
}
