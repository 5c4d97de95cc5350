/*
 * Binds the item_returns_and_exchanges layout: a LinearLayout root with six required views. These
 * are an ExpandableLayout from the cachapa expandablelayout library, a RotatingImageView, an inner
 * LinearLayout and three TextViewB2b fields. Both inflate overloads inflate the layout and pass
 * the root to bind. bind finds each child by ID in declaration order and constructs the holder
 * only when every lookup succeeds. Otherwise it throws a NullPointerException naming the first
 * absent ID.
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
import com.zenvalix.util.ui.image.RotatingImageView;
import com.zenvalix.util.ui.textview.TextViewB2b;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ItemReturnsAndExchangesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableLayout expand;

  @NonNull
  public final RotatingImageView expandIcon;

  @NonNull
  public final TextViewB2b historyDetails;

  @NonNull
  public final LinearLayout mainCellContainer;

  @NonNull
  public final TextViewB2b tvData;

  @NonNull
  public final TextViewB2b tvId;

  /**
   * Private, so bind is the only way to create an instance, and each field already holds a
   * non-null view when it is stored.
   */
  private ItemReturnsAndExchangesBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayout expand, @NonNull RotatingImageView expandIcon,
      @NonNull TextViewB2b historyDetails, @NonNull LinearLayout mainCellContainer,
      @NonNull TextViewB2b tvData, @NonNull TextViewB2b tvId) {
    this.rootView = rootView;
    this.expand = expand;
    this.expandIcon = expandIcon;
    this.historyDetails = historyDetails;
    this.mainCellContainer = mainCellContainer;
    this.tvData = tvData;
    this.tvId = tvId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnsAndExchangesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnsAndExchangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated layout root, which bind casts to LinearLayout. Returning
    // parent would break that cast. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_returns_and_exchanges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnsAndExchangesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Every lookup must succeed, in this order. If expand and tv_id are both missing, only
      // expand is named.
      ExpandableLayout expand = ViewBindings.findChildViewById(rootView, R.id.expand);
      if (expand == null) {
        id = R.id.expand;
        break missingId;
      }
      RotatingImageView expandIcon = ViewBindings.findChildViewById(rootView, R.id.expand_icon);
      if (expandIcon == null) {
        id = R.id.expand_icon;
        break missingId;
      }
      TextViewB2b historyDetails = ViewBindings.findChildViewById(rootView, R.id.history_details);
      if (historyDetails == null) {
        id = R.id.history_details;
        break missingId;
      }
      LinearLayout mainCellContainer = ViewBindings.findChildViewById(rootView, R.id.main_cell_container);
      if (mainCellContainer == null) {
        id = R.id.main_cell_container;
        break missingId;
      }
      TextViewB2b tvData = ViewBindings.findChildViewById(rootView, R.id.tv_data);
      if (tvData == null) {
        id = R.id.tv_data;
        break missingId;
      }
      TextViewB2b tvId = ViewBindings.findChildViewById(rootView, R.id.tv_id);
      if (tvId == null) {
        id = R.id.tv_id;
        break missingId;
      }
      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new ItemReturnsAndExchangesBinding((LinearLayout) rootView, expand, expandIcon,
          historyDetails, mainCellContainer, tvData, tvId);
    }
    // Reached only via a break. The resource name gives the package:type/name form of the missing
    // ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
