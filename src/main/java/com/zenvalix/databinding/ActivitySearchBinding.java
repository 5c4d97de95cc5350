/*
 * Holds typed references to the search screen's views, so callers need neither findViewById nor
 * casts. Either inflate overload builds the view tree and passes it to bind. bind looks up five
 * required children by id in a fixed order and throws a NullPointerException naming the first one
 * that is absent. Every field is final and set once in the private constructor, so a binding
 * always points at the same views, and getRoot returns the root that bind cast to LinearLayout.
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
import com.zenvalix.util.ui.search.SearchBar;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final RecyclerView searchCategoriesList;

  @NonNull
  public final TextViewB2b searchHistory;

  @NonNull
  public final LinearLayout searchResultsCategoriesContent;

  @NonNull
  public final TextViewB2b tvCleanHistory;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull SearchBar searchBar,
      @NonNull RecyclerView searchCategoriesList, @NonNull TextViewB2b searchHistory,
      @NonNull LinearLayout searchResultsCategoriesContent, @NonNull TextViewB2b tvCleanHistory) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.searchCategoriesList = searchCategoriesList;
    this.searchHistory = searchHistory;
    this.searchResultsCategoriesContent = searchResultsCategoriesContent;
    this.tvCleanHistory = tvCleanHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent, while a non-null
    // parent still supplies layout params; attaching is done by hand next. With attachToParent
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the view that was not found; the
    // first missing view in this order is the one reported.
    missingId: {
      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_categories_list;
      RecyclerView searchCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (searchCategoriesList == null) {
        break missingId;
      }

      id = R.id.search_history;
      TextViewB2b searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.search_results_categories_content;
      LinearLayout searchResultsCategoriesContent = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsCategoriesContent == null) {
        break missingId;
      }

      id = R.id.tv_clean_history;
      TextViewB2b tvCleanHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanHistory == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, searchBar, searchCategoriesList,
          searchHistory, searchResultsCategoriesContent, tvCleanHistory);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
