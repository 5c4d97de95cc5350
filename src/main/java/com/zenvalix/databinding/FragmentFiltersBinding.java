/*
 * Binds the fragment_filters layout: back and clean icons, an apply text, a progress bar, a list
 * of available filters and a title. Either inflate overload inflates the layout and delegates to
 * bind, which is also the entry point for a view that has already been inflated. bind checks the
 * six ids one after another and returns a binding only when all of them resolve. If any is
 * missing, the constructor is never reached and a NullPointerException names that id.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FragmentFiltersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clean;

  @NonNull
  public final TextViewB2b filtersApply;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView rvAvailableFilters;

  @NonNull
  public final TextViewB2b title;

  private FragmentFiltersBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView clean, @NonNull TextViewB2b filtersApply,
      @NonNull ProgressBar loadingView, @NonNull RecyclerView rvAvailableFilters,
      @NonNull TextViewB2b title) {
    this.rootView = rootView;
    this.back = back;
    this.clean = clean;
    this.filtersApply = filtersApply;
    this.loadingView = loadingView;
    this.rvAvailableFilters = rvAvailableFilters;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added to parent by hand only when
    // attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so the code after this block always knows which lookup
    // failed. For example, if clean is absent, back is found, clean returns null, the break fires,
    // and the message names clean.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clean;
      ImageView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.filters_apply;
      TextViewB2b filtersApply = ViewBindings.findChildViewById(rootView, id);
      if (filtersApply == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_available_filters;
      RecyclerView rvAvailableFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailableFilters == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewB2b title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws a ClassCastException here.
      return new FragmentFiltersBinding((RelativeLayout) rootView, back, clean, filtersApply,
          loadingView, rvAvailableFilters, title);
    }
    // This line is reached only by a break, so id still holds the first missing view's id, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
