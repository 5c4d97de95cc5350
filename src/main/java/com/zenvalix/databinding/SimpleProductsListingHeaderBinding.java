/*
 * Binds the simple_products_listing_header layout, whose root is itself the only bound view: a
 * single TextViewB2b with no children looked up. inflate builds the view and passes it to bind,
 * which casts it and wraps it.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class SimpleProductsListingHeaderBinding implements ViewBinding {
  @NonNull
  private final TextViewB2b rootView;

  private SimpleProductsListingHeaderBinding(@NonNull TextViewB2b rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextViewB2b getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleProductsListingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleProductsListingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_products_listing_header, parent, false);
    // A true attachToParent needs a non-null parent; inflation above never attaches, so the header
    // is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleProductsListingHeaderBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so null is checked here and fails with the message rootView;
    // a root of another type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SimpleProductsListingHeaderBinding((TextViewB2b) rootView);
  }
}
