/*
 * Maps the item_point_history layout onto a LinearLayout root and twelve required child views: one
 * ImageView, eight TextViewB2b, two RelativeLayout and one inner LinearLayout. Both inflate
 * overloads inflate the layout and then hand the root to bind. bind resolves each child by ID in a
 * fixed sequence and leaves a labeled block on the first miss. The missing ID is then turned into
 * a readable resource name for the thrown exception. The constructor is private, so every instance
 * comes from bind with all twelve fields non-null.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ItemPointHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowUp;

  @NonNull
  public final TextViewB2b date;

  @NonNull
  public final RelativeLayout expContainer;

  @NonNull
  public final TextViewB2b expirationDate;

  @NonNull
  public final TextViewB2b expirationHour;

  @NonNull
  public final TextViewB2b hour;

  @NonNull
  public final LinearLayout mainCellContainer;

  @NonNull
  public final TextViewB2b titleDate;

  @NonNull
  public final TextViewB2b titleExpiration;

  @NonNull
  public final TextViewB2b tvName;

  @NonNull
  public final TextViewB2b tvValue;

  @NonNull
  public final RelativeLayout valueContainer;

  /**
   * Receives views that bind has already checked. The argument order must match the call in bind,
   * because several parameters share the type TextViewB2b and a swap would still compile.
   */
  private ItemPointHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowUp,
      @NonNull TextViewB2b date, @NonNull RelativeLayout expContainer,
      @NonNull TextViewB2b expirationDate, @NonNull TextViewB2b expirationHour,
      @NonNull TextViewB2b hour, @NonNull LinearLayout mainCellContainer,
      @NonNull TextViewB2b titleDate, @NonNull TextViewB2b titleExpiration,
      @NonNull TextViewB2b tvName, @NonNull TextViewB2b tvValue,
      @NonNull RelativeLayout valueContainer) {
    this.rootView = rootView;
    this.arrowUp = arrowUp;
    this.date = date;
    this.expContainer = expContainer;
    this.expirationDate = expirationDate;
    this.expirationHour = expirationHour;
    this.hour = hour;
    this.mainCellContainer = mainCellContainer;
    this.titleDate = titleDate;
    this.titleExpiration = titleExpiration;
    this.tvName = tvName;
    this.tvValue = tvValue;
    this.valueContainer = valueContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent. Any attaching
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_point_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The check order decides which ID is reported. For example, if both date and hour are
      // absent, date is named, because it is checked first and the break skips hour.
      ImageView arrowUp = ViewBindings.findChildViewById(rootView, R.id.arrow_up);
      if (arrowUp == null) {
        id = R.id.arrow_up;
        break missingId;
      }
      TextViewB2b date = ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        id = R.id.date;
        break missingId;
      }
      RelativeLayout expContainer = ViewBindings.findChildViewById(rootView, R.id.exp_container);
      if (expContainer == null) {
        id = R.id.exp_container;
        break missingId;
      }
      TextViewB2b expirationDate = ViewBindings.findChildViewById(rootView, R.id.expiration_date);
      if (expirationDate == null) {
        id = R.id.expiration_date;
        break missingId;
      }
      TextViewB2b expirationHour = ViewBindings.findChildViewById(rootView, R.id.expiration_hour);
      if (expirationHour == null) {
        id = R.id.expiration_hour;
        break missingId;
      }
      TextViewB2b hour = ViewBindings.findChildViewById(rootView, R.id.hour);
      if (hour == null) {
        id = R.id.hour;
        break missingId;
      }
      LinearLayout mainCellContainer = ViewBindings.findChildViewById(rootView, R.id.main_cell_container);
      if (mainCellContainer == null) {
        id = R.id.main_cell_container;
        break missingId;
      }
      TextViewB2b titleDate = ViewBindings.findChildViewById(rootView, R.id.title_date);
      if (titleDate == null) {
        id = R.id.title_date;
        break missingId;
      }
      TextViewB2b titleExpiration = ViewBindings.findChildViewById(rootView, R.id.title_expiration);
      if (titleExpiration == null) {
        id = R.id.title_expiration;
        break missingId;
      }
      TextViewB2b tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      TextViewB2b tvValue = ViewBindings.findChildViewById(rootView, R.id.tv_value);
      if (tvValue == null) {
        id = R.id.tv_value;
        break missingId;
      }
      RelativeLayout valueContainer = ViewBindings.findChildViewById(rootView, R.id.value_container);
      if (valueContainer == null) {
        id = R.id.value_container;
        break missingId;
      }
      // The root is cast to LinearLayout here. Binding a view of another type throws
      // ClassCastException, even when all twelve children were found.
      return new ItemPointHistoryBinding((LinearLayout) rootView, arrowUp, date, expContainer,
          expirationDate, expirationHour, hour, mainCellContainer, titleDate, titleExpiration,
          tvName, tvValue, valueContainer);
    }
    // Falls through to here only after a break. The int ID becomes its full package:type/name
    // string so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
