/*
 * Binds the adapter_cart_list_empty layout, which has no views with ids to expose, so the binding
 * carries only its LinearLayout root. bind does no lookups: it rejects a null view and casts the
 * rest.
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

public final class AdapterCartListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterCartListEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCartListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCartListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated LinearLayout as the value handed to bind; adding it to parent
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_cart_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCartListEmptyBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null would pass the cast and be stored
    // as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterCartListEmptyBinding((LinearLayout) rootView);
  }
}
