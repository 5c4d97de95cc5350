/*
 * Binds the filter_text_item layout, a RelativeLayout root with a TextViewB2b, filterBox, and an
 * ImageView, selectedStar. bind uses the root itself as container, then looks up the two children
 * and throws on the first one missing.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FilterTextItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the private root, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextViewB2b filterBox;

  @NonNull
  public final ImageView selectedStar;

  private FilterTextItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextViewB2b filterBox,
      @NonNull ImageView selectedStar) {
    this.rootView = rootView;
    this.container = container;
    this.filterBox = filterBox;
    this.selectedStar = selectedStar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.filter_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another class fails with ClassCastException at once,
      // without any lookup being attempted.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.filter_box;
      TextViewB2b filterBox = ViewBindings.findChildViewById(rootView, id);
      if (filterBox == null) {
        break missingId;
      }

      // If selected_star is missing, filter_box was found, id now holds R.id.selected_star, and
      // the message ends in id/selected_star.
      id = R.id.selected_star;
      ImageView selectedStar = ViewBindings.findChildViewById(rootView, id);
      if (selectedStar == null) {
        break missingId;
      }

      return new FilterTextItemBinding((RelativeLayout) rootView, container, filterBox,
          selectedStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
