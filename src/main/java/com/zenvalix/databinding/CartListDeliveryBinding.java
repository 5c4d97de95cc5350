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

/**
 * The type Cart list delivery binding.
 */
public final class CartListDeliveryBinding implements ViewBinding {
  /**
   * bind casts the supplied view to LinearLayout, so the layout root must stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewB2b deliveryFrom;

  @NonNull
  public final TextViewB2b deliveryRemainingValue;

  private CartListDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewB2b deliveryFrom, @NonNull TextViewB2b deliveryRemainingValue) {
    this.rootView = rootView;
    this.deliveryFrom = deliveryFrom;
    this.deliveryRemainingValue = deliveryRemainingValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate cart list delivery binding.
   *
   * @param inflater the inflater
   * @return the cart list delivery binding
   */
  @NonNull
  public static CartListDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate cart list delivery binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the cart list delivery binding
   */
  @NonNull
  public static CartListDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed as false. Attaching by hand keeps the return value the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.cart_list_delivery, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind cart list delivery binding.
   *
   * @param rootView the root view
   * @return the cart list delivery binding
   */
  @NonNull
  public static CartListDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the view that was missing.
    missingId: {
      id = R.id.delivery_from;
      TextViewB2b deliveryFrom = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFrom == null) {
        // delivery_from is checked before delivery_remaining_value, so only the first missing one
        // is reported.
        break missingId;
      }

      id = R.id.delivery_remaining_value;
      TextViewB2b deliveryRemainingValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRemainingValue == null) {
        break missingId;
      }

      return new CartListDeliveryBinding((LinearLayout) rootView, deliveryFrom,
          deliveryRemainingValue);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
