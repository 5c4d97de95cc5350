/*
 * Binds a category row: a LinearLayout root holding a RecyclerView and a category name text.
 * inflate creates the view and passes it to bind, which finds both children in order. bind returns
 * the binding when both exist, or throws naming the first one missing.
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

public final class HorizontalCategoriesItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextViewB2b tvCategoryName;

  private HorizontalCategoriesItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull TextViewB2b tvCategoryName) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalCategoriesItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalCategoriesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; the explicit addView below runs when attachToParent
    // is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.horizontal_categories_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalCategoriesItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is stored before each lookup, so a missing recycler is reported as recycler, and
      // tv_category_name is then never searched for.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextViewB2b tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new HorizontalCategoriesItemViewBinding((LinearLayout) rootView, recycler,
          tvCategoryName);
    }
    // getResourceName turns the int id into a readable name. For example, a row that has the list
    // but no name text reports tv_category_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
