/*
 * Gives typed access to the two RecyclerViews and the TabLayout in the fragment_new_categories
 * layout, whose root must be a ConstraintLayout. inflate inflates the layout and passes its root
 * to bind. bind looks up recycler_content, recycler_sections and tabs in that order and throws
 * with the name of the first absent ID before any binding is built.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentNewCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final RecyclerView recyclerSections;

  @NonNull
  public final TabLayout tabs;

  /**
   * recyclerContent and recyclerSections share a type, so only the argument order keeps them in
   * the right fields.
   */
  private FragmentNewCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerContent, @NonNull RecyclerView recyclerSections,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.recyclerContent = recyclerContent;
    this.recyclerSections = recyclerSections;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams, and attachToRoot stays false so that the returned view is
    // the layout root. When attaching is requested, addView does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCategoriesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.recycler_content;
      // A view with this ID that is not a RecyclerView fails with ClassCastException at this
      // assignment, not as a missing view.
      RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = R.id.recycler_sections;
      RecyclerView recyclerSections = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSections == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentNewCategoriesBinding((ConstraintLayout) rootView, recyclerContent,
          recyclerSections, tabs);
    }
    // For example, if tabs is absent, both RecyclerView lookups succeed first, and id holds
    // R.id.tabs when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
