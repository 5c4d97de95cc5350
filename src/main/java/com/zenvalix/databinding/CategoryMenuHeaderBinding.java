/*
 * Binds the category menu header layout, whose root is an ExpandableLayout, to its arrow ImageView
 * and category name text. The inflate methods create the layout without attaching it, attach to
 * parent only on request, and pass the root to bind. bind finds both children by id and throws a
 * NullPointerException with the resource name of the first missing one.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class CategoryMenuHeaderBinding implements ViewBinding {
  /**
   * Typed as ExpandableLayout so getRoot gives callers that type directly, without a cast of their
   * own.
   */
  @NonNull
  private final ExpandableLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextViewB2b tvCategoryName;

  private CategoryMenuHeaderBinding(@NonNull ExpandableLayout rootView,
      @NonNull ImageView imgArrow, @NonNull TextViewB2b tvCategoryName) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true with a null parent throws in addView below.
    View root = inflater.inflate(R.layout.category_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryMenuHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // img_arrow is checked before tv_category_name, which decides which id a missing-view error
    // names when both are absent.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextViewB2b tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new CategoryMenuHeaderBinding((ExpandableLayout) rootView, imgArrow, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
