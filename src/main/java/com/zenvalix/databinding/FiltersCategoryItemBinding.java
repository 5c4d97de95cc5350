/*
 * Binds the filters_category_item layout, a RelativeLayout root that also serves as container and
 * holds one required TextViewB2b, filterText. bind casts the root, looks up filter_text, and
 * either builds the binding or throws naming that id.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FiltersCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextViewB2b filterText;

  private FiltersCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextViewB2b filterText) {
    this.rootView = rootView;
    this.container = container;
    this.filterText = filterText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.filters_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersCategoryItemBinding bind(@NonNull View rootView) {
    // Cast first, so a root of another class throws ClassCastException before the lookup;
    // container and the private root are the same object.
    RelativeLayout container = (RelativeLayout) rootView;

    TextViewB2b filterText = ViewBindings.findChildViewById(rootView, R.id.filter_text);
    // With a single lookup no labeled block is needed, and the message always names filter_text.
    if (filterText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.filter_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FiltersCategoryItemBinding((RelativeLayout) rootView, container, filterText);
  }
}
