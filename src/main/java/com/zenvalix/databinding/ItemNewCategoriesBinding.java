/*
 * Binds the item_new_categories layout: a RelativeLayout root with a required RecyclerView and a
 * required title text view. Both inflate overloads inflate the layout and delegate to bind. bind
 * looks up the children in a fixed order and builds the holder only when both exist. Callers then
 * use itemsRv and title directly without their own ID lookups.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ItemNewCategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final TextViewB2b title;

  private ItemNewCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView itemsRv, @NonNull TextViewB2b title) {
    this.rootView = rootView;
    this.itemsRv = itemsRv;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated RelativeLayout, not parent, so bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.item_new_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in order. If both items_rv and title are missing, only items_rv is reported,
      // because the first break skips every later check.
      RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, R.id.items_rv);
      if (itemsRv == null) {
        id = R.id.items_rv;
        break missingId;
      }
      TextViewB2b title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      return new ItemNewCategoriesBinding((RelativeLayout) rootView, itemsRv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
