/*
 * Binds the categories item layout, whose RelativeLayout root holds an arrow image, an items
 * container and a category name text. inflate creates the layout detached and hands the root to
 * bind. bind resolves the three children by id and fails with a NullPointerException naming the
 * first one not found.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.image.RotatingImageView;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class CategoriesItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RotatingImageView imgArrow;

  @NonNull
  public final LinearLayout items;

  /**
   * Same object as the private rootView: bind fills it from the root itself instead of a lookup,
   * so it can never be missing.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextViewB2b tvCategoryName;

  private CategoriesItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RotatingImageView imgArrow, @NonNull LinearLayout items,
      @NonNull RelativeLayout root, @NonNull TextViewB2b tvCategoryName) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.items = items;
    this.root = root;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the attach happens below only when asked; an attachToParent of true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.categories_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_arrow;
      RotatingImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.items;
      LinearLayout items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      // No id lookup or null check here, because this field is the root view. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_category_name;
      TextViewB2b tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new CategoriesItemViewBinding((RelativeLayout) rootView, imgArrow, items, root,
          tvCategoryName);
    }
    // Reached only via break, with id still set to the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
