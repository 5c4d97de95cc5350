/*
 * Binds the sizing-and-delivery item: a separator view and a text view under a RelativeLayout
 * root. inflate creates the tree and hands it to bind, which resolves the separator, then the
 * text, and throws naming the first id not found.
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

public final class ProductDetailsRecyclerItemSizingAndDeliveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so whatever view class the layout gives this id is accepted by the
   * lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextViewB2b text;

  private ProductDetailsRecyclerItemSizingAndDeliveryBinding(@NonNull RelativeLayout rootView,
      @NonNull View separator, @NonNull TextViewB2b text) {
    this.rootView = rootView;
    this.separator = separator;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsRecyclerItemSizingAndDeliveryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsRecyclerItemSizingAndDeliveryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the item root itself; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.product_details_recycler_item_sizing_and_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsRecyclerItemSizingAndDeliveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text;
      TextViewB2b text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even after both children were found.
      return new ProductDetailsRecyclerItemSizingAndDeliveryBinding((RelativeLayout) rootView,
          separator, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
