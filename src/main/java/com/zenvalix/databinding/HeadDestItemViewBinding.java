/*
 * Binds the view tree of R.layout.head_dest_item_view, exposing two required text views, head and
 * desc, under a LinearLayout root. inflate creates the tree, optionally adds it to a parent, and
 * passes it to bind, which returns a full binding or throws naming the first missing view.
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

public final class HeadDestItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewB2b desc;

  @NonNull
  public final TextViewB2b head;

  private HeadDestItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextViewB2b desc,
      @NonNull TextViewB2b head) {
    this.rootView = rootView;
    this.desc = desc;
    this.head = head;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadDestItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadDestItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the root comes back detached; otherwise the inflater would return the
    // parent instead of the new root.
    View root = inflater.inflate(R.layout.head_dest_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadDestItemViewBinding bind(@NonNull View rootView) {
    int id;
    // desc is checked before head, so a layout missing both reports desc.
    missingId: {
      id = R.id.desc;
      TextViewB2b desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.head;
      TextViewB2b head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      return new HeadDestItemViewBinding((LinearLayout) rootView, desc, head);
    }
    // Each failed lookup breaks out with id already set to the view that was not found, which is
    // then named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
