/*
 * Binds the expected_shipment_content layout, a LinearLayout root with one required TextViewB2b,
 * content. The inflate overloads build the tree and pass it to bind, which either wraps root and
 * content or throws, naming the missing id.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ExpectedShipmentContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewB2b content;

  private ExpectedShipmentContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewB2b content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpectedShipmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpectedShipmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root, not parent; parent must be
    // non-null when attachToParent is true and otherwise only supplies layout params.
    View root = inflater.inflate(R.layout.expected_shipment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpectedShipmentContentBinding bind(@NonNull View rootView) {
    // With only one lookup the id is used directly instead of the labeled-block pattern; a null
    // result means the layout lacks a content view under the root.
    TextViewB2b content = ViewBindings.findChildViewById(rootView, R.id.content);
    if (content == null) {
      String missingId = rootView.getResources().getResourceName(R.id.content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout fails here with ClassCastException, even though content
    // was found.
    return new ExpectedShipmentContentBinding((LinearLayout) rootView, content);
  }
}
