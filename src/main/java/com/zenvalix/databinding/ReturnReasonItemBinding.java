/*
 * Maps the return_reason_item layout onto a holder with its RelativeLayout root, an arrow
 * ImageView and two TextViewB2b texts. inflate creates the tree and calls bind, which resolves
 * arrow, subtext and title in that order. bind throws on the first one it cannot find, so no
 * binding ever exists with a null field.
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

public final class ReturnReasonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextViewB2b subtext;

  @NonNull
  public final TextViewB2b title;

  private ReturnReasonItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull TextViewB2b subtext, @NonNull TextViewB2b title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.subtext = subtext;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching, while parent still provides layout params. The
    // explicit addView below does the attaching when it is requested.
    View root = inflater.inflate(R.layout.return_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnReasonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextViewB2b subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      // title is the last lookup, so a message naming title means arrow and subtext were both
      // found.
      id = R.id.title;
      TextViewB2b title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new ReturnReasonItemBinding((RelativeLayout) rootView, arrow, subtext, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
