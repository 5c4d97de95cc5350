/*
 * Binds the category menu item layout, a LinearLayout root with a separator line and a subcategory
 * name text. bind checks each child right after its lookup and throws at once instead of breaking
 * out of a labeled block. The effect is the same: a NullPointerException naming the first missing
 * id in order.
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

public final class CategoryMenuItemNormalBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same LinearLayout as the public rootView field, because bind
   * fills both from one object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextViewB2b tvSubcategoryName;

  private CategoryMenuItemNormalBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout rootView, @NonNull View separatorLine,
      @NonNull TextViewB2b tvSubcategoryName) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.separatorLine = separatorLine;
    this.tvSubcategoryName = tvSubcategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static CategoryMenuItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryMenuItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_menu_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryMenuItemNormalBinding bind(@NonNull View rootView) {
    // The root itself serves as the public rootView field, so it needs no lookup. A root that is
    // not a LinearLayout throws ClassCastException here, before any child is searched.
    LinearLayout rootView_ = (LinearLayout) rootView;

    View separatorLine = ViewBindings.findChildViewById(rootView, R.id.separator_line);
    if (separatorLine == null) {
      String missingId = rootView.getResources().getResourceName(R.id.separator_line);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextViewB2b tvSubcategoryName = ViewBindings.findChildViewById(rootView, R.id.tv_subcategory_name);
    if (tvSubcategoryName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_subcategory_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The first argument fills the private field behind getRoot and the second the public rootView
    // field; both are the same view.
    return new CategoryMenuItemNormalBinding((LinearLayout) rootView, rootView_, separatorLine,
        tvSubcategoryName);
  }
}
