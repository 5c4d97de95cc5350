/*
 * Binds the search_dialog layout: a LinearLayout root holding a RecyclerView results list and a
 * SearchBar view, both required. Inflation passes the root to bind. bind finds results and then
 * search_bar by ID, and fails with a NullPointerException naming the first one absent.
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

public final class SearchDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView results;

  /**
   * The view with ID search_bar must be a SearchBar or a subclass. Otherwise the assignment in
   * bind fails with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final SearchBar searchBar;

  private SearchDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView results,
      @NonNull SearchBar searchBar) {
    this.rootView = rootView;
    this.results = results;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is what bind receives. Attaching later needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.results;
      RecyclerView results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // Both children were found. The root is cast to LinearLayout, which fails for any other root
      // type.
      return new SearchDialogBinding((LinearLayout) rootView, results, searchBar);
    }
    // id is results or search_bar, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
