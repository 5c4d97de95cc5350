/*
 * Binds the search_item_category layout, a LinearLayout root with two required TextViewB2b
 * children for a category name and path. bind exposes the root twice, through getRoot and as
 * searchedCategoryRootView. It then looks up the two text views by ID and throws a
 * NullPointerException naming the first one missing.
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

public final class SearchItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by a lookup, so it can
   * never be the missing view.
   */
  @NonNull
  public final LinearLayout searchedCategoryRootView;

  @NonNull
  public final TextViewB2b tvCategoryName;

  @NonNull
  public final TextViewB2b tvCategoryPath;

  private SearchItemCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchedCategoryRootView, @NonNull TextViewB2b tvCategoryName,
      @NonNull TextViewB2b tvCategoryPath) {
    this.rootView = rootView;
    this.searchedCategoryRootView = searchedCategoryRootView;
    this.tvCategoryName = tvCategoryName;
    this.tvCategoryPath = tvCategoryPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here, and attaching is left to addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // Taken before any lookup sets id, and needs no null check because it is the root itself. A
      // non-LinearLayout root throws ClassCastException here, before any child is checked.
      LinearLayout searchedCategoryRootView = (LinearLayout) rootView;

      // tv_category_name is checked before tv_category_path, so when both are missing the message
      // names tv_category_name.
      id = R.id.tv_category_name;
      TextViewB2b tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_category_path;
      TextViewB2b tvCategoryPath = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryPath == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once through the earlier cast, so both
      // fields refer to the same view.
      return new SearchItemCategoryBinding((LinearLayout) rootView, searchedCategoryRootView,
          tvCategoryName, tvCategoryPath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
