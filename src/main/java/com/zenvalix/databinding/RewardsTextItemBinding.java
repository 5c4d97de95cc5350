/*
 * Binds the rewards_text_item layout: a LinearLayout root with four required TextViewB2b children,
 * title and value1 to value3. Either inflate overload ends in bind, which finds each child by ID
 * and builds the binding. If a child is absent, bind throws a NullPointerException naming the
 * first ID not found.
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

public final class RewardsTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewB2b title;

  @NonNull
  public final TextViewB2b value1;

  @NonNull
  public final TextViewB2b value2;

  @NonNull
  public final TextViewB2b value3;

  /**
   * All four text parameters share one type, so this order must match the call in bind, or the
   * fields swap silently.
   */
  private RewardsTextItemBinding(@NonNull LinearLayout rootView, @NonNull TextViewB2b title,
      @NonNull TextViewB2b value1, @NonNull TextViewB2b value2, @NonNull TextViewB2b value3) {
    this.rootView = rootView;
    this.title = title;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the method returns the layout root and not the parent.
    // Attaching happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.rewards_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order title, value_1, value_2, value_3. If value_2 and value_3 are both
   * absent, the message names value_2 only.
   */
  @NonNull
  public static RewardsTextItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.title;
      TextViewB2b title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value_1;
      TextViewB2b value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value_2;
      TextViewB2b value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.value_3;
      TextViewB2b value3 = ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view message.
      return new RewardsTextItemBinding((LinearLayout) rootView, title, value1, value2, value3);
    }
    // id is the ID whose lookup just failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
