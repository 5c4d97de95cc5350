/*
 * Binds the search_bar_new layout: a LinearLayout root with four required children. They are a
 * LinearLayout btnCancel, an EditTextB2b etSearch, a ProgressBar loadingView and an ImageView
 * searchIcon. Both inflate overloads end in bind, which finds each child by ID in that order and
 * builds the binding. If a child is absent, bind throws a NullPointerException naming the first ID
 * it could not find.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.editText.EditTextB2b;

public final class SearchBarNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view under btn_cancel must be a LinearLayout or a subclass. The
   * lookup's generic result is cast on assignment, so another widget type fails there with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final EditTextB2b etSearch;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ImageView searchIcon;

  private SearchBarNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnCancel,
      @NonNull EditTextB2b etSearch, @NonNull ProgressBar loadingView,
      @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.etSearch = etSearch;
    this.loadingView = loadingView;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root, and attaches only through addView.
    // That path needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_bar_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the layout lacks both loading_view and search_icon, loading_view is checked first and is
   * the only one named in the message.
   */
  @NonNull
  public static SearchBarNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditTextB2b etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast assumes a LinearLayout root.
      return new SearchBarNewBinding((LinearLayout) rootView, btnCancel, etSearch, loadingView,
          searchIcon);
    }
    // id holds the failed lookup's ID, turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
