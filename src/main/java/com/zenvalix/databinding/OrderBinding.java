/*
 * Holds typed references to nine child views of the order layout plus its LinearLayout root, so
 * callers read and update them without looking up ids themselves. Both inflate overloads build the
 * view tree and pass it to bind. bind resolves every child by id in a fixed sequence and calls the
 * constructor only after all of them are found, so an instance never holds a missing child. Every
 * field is final and set once, so a binding stays tied to the tree it was built from.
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

public final class OrderBinding implements ViewBinding {
  /**
   * Private; reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextViewB2b orderCardTotalPrice;

  @NonNull
  public final LinearLayout orderInfoLayout;

  @NonNull
  public final TextViewB2b orderMonth;

  @NonNull
  public final TextViewB2b orderStatus;

  @NonNull
  public final RelativeLayout orderView;

  @NonNull
  public final TextViewB2b tvOrderDate;

  @NonNull
  public final TextViewB2b tvOrderNumber;

  @NonNull
  public final TextViewB2b tvOrderProductQuantity;

  private OrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArrow,
      @NonNull TextViewB2b orderCardTotalPrice, @NonNull LinearLayout orderInfoLayout,
      @NonNull TextViewB2b orderMonth, @NonNull TextViewB2b orderStatus,
      @NonNull RelativeLayout orderView, @NonNull TextViewB2b tvOrderDate,
      @NonNull TextViewB2b tvOrderNumber, @NonNull TextViewB2b tvOrderProductQuantity) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.orderCardTotalPrice = orderCardTotalPrice;
    this.orderInfoLayout = orderInfoLayout;
    this.orderMonth = orderMonth;
    this.orderStatus = orderStatus;
    this.orderView = orderView;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderProductQuantity = tvOrderProductQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while attaching is left to the explicit addView. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each step stores the id before searching, so a break leaves id holding the first id that was
    // not found. If both order_month and order_status are absent, the search stops at order_month
    // and only that one is reported.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.order_card_total_price;
      TextViewB2b orderCardTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderCardTotalPrice == null) {
        break missingId;
      }

      id = R.id.order_info_layout;
      LinearLayout orderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoLayout == null) {
        break missingId;
      }

      id = R.id.order_month;
      TextViewB2b orderMonth = ViewBindings.findChildViewById(rootView, id);
      if (orderMonth == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextViewB2b orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_view;
      RelativeLayout orderView = ViewBindings.findChildViewById(rootView, id);
      if (orderView == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextViewB2b tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextViewB2b tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_product_quantity;
      TextViewB2b tvOrderProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderProductQuantity == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root of another type fails here
      // with ClassCastException rather than with the missing-view error.
      return new OrderBinding((LinearLayout) rootView, imgArrow, orderCardTotalPrice, orderInfoLayout,
          orderMonth, orderStatus, orderView, tvOrderDate, tvOrderNumber, tvOrderProductQuantity);
    }
    // getResourceName turns the integer id into its full "package:id/name" form, for example
    // ending in "id/img_arrow" when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
