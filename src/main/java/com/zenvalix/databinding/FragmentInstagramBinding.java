/*
 * Binds the fragment_instagram layout, which holds a refresh floating action button and a
 * RecyclerView of items. The inflate overloads inflate the layout and hand the root to bind. bind
 * confirms both children exist before creating the binding through the private constructor. If
 * either is missing, it throws a NullPointerException with that id's resource name, so neither
 * field is ever null.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentInstagramBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabInstagramRefresh;

  @NonNull
  public final RecyclerView rvInstagramItems;

  private FragmentInstagramBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabInstagramRefresh,
      @NonNull RecyclerView rvInstagramItems) {
    this.rootView = rootView;
    this.fabInstagramRefresh = fabInstagramRefresh;
    this.rvInstagramItems = rvInstagramItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstagramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater; the root is added to parent by hand only
    // when the flag is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_instagram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstagramBinding bind(@NonNull View rootView) {
    int id;
    // The refresh button is looked up first, so if both views are missing the error names
    // fab_instagram_refresh. Because id is set before each search, the break always reports the
    // failing lookup.
    missingId: {
      id = R.id.fab_instagram_refresh;
      FloatingActionButton fabInstagramRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fabInstagramRefresh == null) {
        break missingId;
      }

      id = R.id.rv_instagram_items;
      RecyclerView rvInstagramItems = ViewBindings.findChildViewById(rootView, id);
      if (rvInstagramItems == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout as the layout root; any other root type throws a
      // ClassCastException rather than the missing-view error.
      return new FragmentInstagramBinding((RelativeLayout) rootView, fabInstagramRefresh,
          rvInstagramItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
