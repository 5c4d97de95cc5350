/*
 * Gives typed access to the view_holder_size_box layout: a RelativeLayout root with two required
 * children, textSize and unavailable. inflate inflates the layout, adds it to the parent on
 * request, and passes the root to bind. bind looks the children up in a fixed order and stops at
 * the first one missing. A missing child makes bind throw NullPointerException with that child's
 * resource name.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ViewHolderSizeBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewB2b textSize;

  @NonNull
  public final ImageView unavailable;

  private ViewHolderSizeBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewB2b textSize, @NonNull ImageView unavailable) {
    this.rootView = rootView;
    this.textSize = textSize;
    this.unavailable = unavailable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSizeBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSizeBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done by hand below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_size_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSizeBoxBinding bind(@NonNull View rootView) {
    // Leaving this block means a required child view was not found.
    int id;
    // The ids are checked in order: textSize, then unavailable. id is reassigned before each
    // lookup, so it always holds the one that failed. If textSize is found but unavailable is not,
    // the message names unavailable.
    missingId: {
      id = R.id.textSize;
      TextViewB2b textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.unavailable;
      ImageView unavailable = ViewBindings.findChildViewById(rootView, id);
      if (unavailable == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new ViewHolderSizeBoxBinding((RelativeLayout) rootView, textSize, unavailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
