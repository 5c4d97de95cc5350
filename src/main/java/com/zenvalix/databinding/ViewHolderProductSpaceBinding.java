/*
 * Wraps the view_holder_product_space layout, which exposes no child views, so the holder carries
 * only its LinearLayout root. inflate inflates the layout, adds it to the parent on request, then
 * passes the root to bind to wrap it.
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

public final class ViewHolderProductSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewHolderProductSpaceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_product_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductSpaceBinding bind(@NonNull View rootView) {
    // With no child lookup, this is the only check on the root before the LinearLayout cast, which
    // throws ClassCastException for other root types.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewHolderProductSpaceBinding((LinearLayout) rootView);
  }
}
