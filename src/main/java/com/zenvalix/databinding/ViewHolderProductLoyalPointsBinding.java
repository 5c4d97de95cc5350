/*
 * Inflates the view_holder_product_loyal_points layout, whose root is a FrameLayout holding one
 * TextViewB2b, and binds both. inflate leads to bind, which looks up the text view by ID and
 * throws a NullPointerException naming it if it is absent, so text is non-null in any returned
 * binding.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ViewHolderProductLoyalPointsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextViewB2b text;

  private ViewHolderProductLoyalPointsBinding(@NonNull FrameLayout rootView,
      @NonNull TextViewB2b text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductLoyalPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent and no attachment; layout params are left to whoever adds
    // the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductLoyalPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_product_loyal_points, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductLoyalPointsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.text;
      TextViewB2b text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new ViewHolderProductLoyalPointsBinding((FrameLayout) rootView, text);
    }
    // Reached only through the break, with id still holding R.id.text, the one ID looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
