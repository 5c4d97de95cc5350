/*
 * Binds the adapter_wishlist_empty layout, which exposes no views by id, so the binding holds only
 * its LinearLayout root. bind performs no lookups and only checks for null before casting.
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

public final class AdapterWishlistEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterWishlistEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWishlistEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWishlistEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root for bind; the manual addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_wishlist_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWishlistEmptyBinding bind(@NonNull View rootView) {
    // A null rootView would otherwise pass the cast silently and become the stored root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterWishlistEmptyBinding((LinearLayout) rootView);
  }
}
