/*
 * Wraps the address_add_new_card layout, whose root FrameLayout is the only view it exposes.
 * inflate builds the tree and hands it to bind. bind does no child lookups, so binding fails only
 * on a null root or a root that is not a FrameLayout.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;

import com.zenvalix.R;

public final class AddressAddNewCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout addressNewAddLayout;

  private AddressAddNewCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addressNewAddLayout) {
    this.rootView = rootView;
    this.addressNewAddLayout = addressNewAddLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  @UiThread
  public static AddressAddNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @UiThread
  public static AddressAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching happens below when requested, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.address_add_new_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressAddNewCardBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView". A root of another type passes this check
    // and fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // addressNewAddLayout and rootView end up as the same object, so either field reaches the same
    // FrameLayout.
    FrameLayout addressNewAddLayout = (FrameLayout) rootView;

    return new AddressAddNewCardBinding((FrameLayout) rootView, addressNewAddLayout);
  }
}
