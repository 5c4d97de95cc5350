/*
 * Binds the filter_price_item layout: a LinearLayout root with a TextViewB2b, a RangeSeekBarB2b
 * and a second TextViewB2b, all required. bind resolves them in that order and throws on the first
 * one missing. The binding keeps only final references and returns the root through getRoot.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;
import com.zenvalix.view.rangeSeekBarB2b.RangeSeekBarB2b;

public final class FilterPriceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewB2b filtersPriceTv;

  /**
   * A RangeSeekBarB2b view; the binding only locates it and sets no range or values on it.
   */
  @NonNull
  public final RangeSeekBarB2b seekBarFilters;

  @NonNull
  public final TextViewB2b title;

  private FilterPriceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewB2b filtersPriceTv, @NonNull RangeSeekBarB2b seekBarFilters,
      @NonNull TextViewB2b title) {
    this.rootView = rootView;
    this.filtersPriceTv = filtersPriceTv;
    this.seekBarFilters = seekBarFilters;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.filter_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterPriceItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up; for example, if title is missing, filters_price_tv
    // and seekBarFilters were found and the message ends in id/title.
    missingId: {
      id = R.id.filters_price_tv;
      TextViewB2b filtersPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (filtersPriceTv == null) {
        break missingId;
      }

      id = R.id.seekBarFilters;
      RangeSeekBarB2b seekBarFilters = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFilters == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewB2b title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout, after all three lookups
      // have succeeded.
      return new FilterPriceItemBinding((LinearLayout) rootView, filtersPriceTv, seekBarFilters,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
