/*
 * Binds the sale_flag_view_holder layout, whose root is itself a TextViewB2b with no child views
 * to resolve. inflate creates the view and bind only checks and casts the root, so getRoot is all
 * this binding exposes.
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

public final class SaleFlagViewHolderBinding implements ViewBinding {
  @NonNull
  private final TextViewB2b rootView;

  private SaleFlagViewHolderBinding(@NonNull TextViewB2b rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextViewB2b getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleFlagViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleFlagViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout params, and attachment is a separate
    // addView call that needs parent to be non-null.
    View root = inflater.inflate(R.layout.sale_flag_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleFlagViewHolderBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so there are only two failures. A null root gives a
    // NullPointerException with the message rootView, and a root of another type is rejected by
    // the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SaleFlagViewHolderBinding((TextViewB2b) rootView);
  }
}
