/*
 * Binds the cart_extra_description layout, exposing a title and a description text under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind requires both children
 * before constructing the binding; otherwise it throws a NullPointerException naming the first one
 * missing.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class CartExtraDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewB2b description;

  @NonNull
  public final TextViewB2b title;

  private CartExtraDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewB2b description, @NonNull TextViewB2b title) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @UiThread
  public static CartExtraDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is returned free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  @UiThread
  public static CartExtraDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here only supplies layout params. Attaching happens below and requires the
    // parent to be non-null.
    View root = inflater.inflate(R.layout.cart_extra_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartExtraDescriptionBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // description is searched before title. If both are absent, only description is reported,
      // because the break skips the rest.
      id = R.id.description;
      TextViewB2b description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewB2b title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast happens after both lookups, so a wrong root type fails here with
      // ClassCastException.
      return new CartExtraDescriptionBinding((LinearLayout) rootView, description, title);
    }
    // Reached only after a break. It names the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
