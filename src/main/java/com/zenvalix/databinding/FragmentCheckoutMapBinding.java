/*
 * Binds the checkout map layout. inflate builds the view tree, and bind fetches the six required
 * child views by ID and packages them with the relative-layout root, or throws naming the first ID
 * it could not find. An instance only hands out these references and keeps no other state, so the
 * caller owns what is shown in the loader, text views and button.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FragmentCheckoutMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewB2b address;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextViewB2b name;

  @NonNull
  public final TextViewB2b price;

  @NonNull
  public final LinearLayout selectPointContainer;

  @NonNull
  public final ButtonB2b selectedBtn;

  /**
   * Private, so the only way to get an instance is through bind, after all six lookups have
   * returned non-null views.
   */
  private FragmentCheckoutMapBinding(@NonNull RelativeLayout rootView, @NonNull TextViewB2b address,
      @NonNull ProgressBar loader, @NonNull TextViewB2b name, @NonNull TextViewB2b price,
      @NonNull LinearLayout selectPointContainer, @NonNull ButtonB2b selectedBtn) {
    this.rootView = rootView;
    this.address = address;
    this.loader = loader;
    this.name = name;
    this.price = price;
    this.selectPointContainer = selectPointContainer;
    this.selectedBtn = selectedBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only supplies layout parameters, and the manual
    // attach below happens only on request.
    View root = inflater.inflate(R.layout.fragment_checkout_map, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutMapBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID is still available to build the message
    // after a break.
    int id;
    missingId: {
      // Checks run in field order. With both name and price missing, the check for name comes
      // first, so the exception names name.
      id = R.id.address;
      TextViewB2b address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewB2b name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextViewB2b price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.selectPointContainer;
      LinearLayout selectPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectPointContainer == null) {
        break missingId;
      }

      id = R.id.selectedBtn;
      ButtonB2b selectedBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectedBtn == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a RelativeLayout
      // then fails with a ClassCastException rather than the missing-view message.
      return new FragmentCheckoutMapBinding((RelativeLayout) rootView, address, loader, name, price,
          selectPointContainer, selectedBtn);
    }
    // Reached only by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
