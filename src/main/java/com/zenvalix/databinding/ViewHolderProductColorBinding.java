/*
 * Inflates the view_holder_product_color layout and binds its root LinearLayout, a RecyclerView
 * and a TextViewB2b. inflate hands the new root to bind, which looks up the two children in a
 * fixed order and stops at the first one that is missing. Every field of a returned binding is
 * therefore non-null.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ViewHolderProductColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOtherColors;

  @NonNull
  public final TextViewB2b textColorName;

  private ViewHolderProductColorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOtherColors, @NonNull TextViewB2b textColorName) {
    this.rootView = rootView;
    this.rvOtherColors = rvOtherColors;
    this.textColorName = textColorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build layout params from the parent
    // without attaching the view; the attach happens just below, only on request.
    View root = inflater.inflate(R.layout.view_holder_product_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductColorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // Each lookup sets id before its null check, so on failure id names exactly the missing
      // view; if rv_other_colors is absent, textColorName is never searched.
      id = R.id.rv_other_colors;
      RecyclerView rvOtherColors = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherColors == null) {
        break missingId;
      }

      id = R.id.textColorName;
      TextViewB2b textColorName = ViewBindings.findChildViewById(rootView, id);
      if (textColorName == null) {
        break missingId;
      }

      return new ViewHolderProductColorBinding((LinearLayout) rootView, rvOtherColors,
          textColorName);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
