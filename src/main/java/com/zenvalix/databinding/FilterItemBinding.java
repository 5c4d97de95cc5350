/*
 * Binds the filter_item layout, a LinearLayout root that holds nine required views: an
 * ExpandableLayout, a ConstraintLayout, a plain View, an ImageView, two RecyclerViews and three
 * TextViewB2b. The inflate overloads build the tree and hand it to bind, which looks up each child
 * in declared order and throws on the first one missing. The binding holds only final references
 * to these views and returns the root through getRoot.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class FilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from the expandablelayout library; the binding only locates it and sets no state on it.
   */
  @NonNull
  public final ExpandableLayout elFilterValues;

  @NonNull
  public final ConstraintLayout filterTitle;

  /**
   * Typed as a plain View, so a widget of any class at that id satisfies the lookup, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View filtersBar;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextViewB2b imgSelectedFiltersItem;

  /**
   * This and rvSizesCategory are separate RecyclerViews, so each needs its own adapter and layout
   * manager from the caller.
   */
  @NonNull
  public final RecyclerView rvFilterValues;

  @NonNull
  public final RecyclerView rvSizesCategory;

  @NonNull
  public final TextViewB2b tvFilterName;

  @NonNull
  public final TextViewB2b unificationRichText;

  private FilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayout elFilterValues, @NonNull ConstraintLayout filterTitle,
      @NonNull View filtersBar, @NonNull ImageView imgArrow,
      @NonNull TextViewB2b imgSelectedFiltersItem, @NonNull RecyclerView rvFilterValues,
      @NonNull RecyclerView rvSizesCategory, @NonNull TextViewB2b tvFilterName,
      @NonNull TextViewB2b unificationRichText) {
    this.rootView = rootView;
    this.elFilterValues = elFilterValues;
    this.filterTitle = filterTitle;
    this.filtersBar = filtersBar;
    this.imgArrow = imgArrow;
    this.imgSelectedFiltersItem = imgSelectedFiltersItem;
    this.rvFilterValues = rvFilterValues;
    this.rvSizesCategory = rvSizesCategory;
    this.tvFilterName = tvFilterName;
    this.unificationRichText = unificationRichText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned; attaching is done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming that view; for example, if rv_sizes_category is
    // missing, the first six lookups succeeded, id holds R.id.rv_sizes_category, and
    // tv_filter_name and unification_richText are never looked up.
    missingId: {
      id = R.id.el_filter_values;
      // findChildViewById is generic, so the assignment casts the found view to ExpandableLayout;
      // a view of another class at this id throws ClassCastException instead of breaking out.
      ExpandableLayout elFilterValues = ViewBindings.findChildViewById(rootView, id);
      if (elFilterValues == null) {
        break missingId;
      }

      id = R.id.filter_title;
      ConstraintLayout filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.filters_bar;
      View filtersBar = ViewBindings.findChildViewById(rootView, id);
      if (filtersBar == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_selected_filters_item;
      TextViewB2b imgSelectedFiltersItem = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedFiltersItem == null) {
        break missingId;
      }

      id = R.id.rv_filter_values;
      RecyclerView rvFilterValues = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterValues == null) {
        break missingId;
      }

      id = R.id.rv_sizes_category;
      RecyclerView rvSizesCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvSizesCategory == null) {
        break missingId;
      }

      id = R.id.tv_filter_name;
      TextViewB2b tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = R.id.unification_richText;
      TextViewB2b unificationRichText = ViewBindings.findChildViewById(rootView, id);
      if (unificationRichText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class fails this cast after every child was
      // found.
      return new FilterItemBinding((LinearLayout) rootView, elFilterValues, filterTitle, filtersBar,
          imgArrow, imgSelectedFiltersItem, rvFilterValues, rvSizesCategory, tvFilterName,
          unificationRichText);
    }
    // getResourceName yields the package:type/entry form, so the message ends in id/ followed by
    // the missing view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
