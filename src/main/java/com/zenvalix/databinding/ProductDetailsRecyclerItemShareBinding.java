/*
 * Binds the share item, whose layout needs no child references, so the binding keeps only its
 * LinearLayout root for getRoot. inflate creates the view and bind casts it.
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

public final class ProductDetailsRecyclerItemShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ProductDetailsRecyclerItemShareBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsRecyclerItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsRecyclerItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_details_recycler_item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsRecyclerItemShareBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here would touch rootView, so this check is what keeps a
    // null root from being stored. A root that is not a LinearLayout fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProductDetailsRecyclerItemShareBinding((LinearLayout) rootView);
  }
}
