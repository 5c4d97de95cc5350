/*
 * Binds the cart_footer layout, exposing the checkout control, the total price and the toPay text
 * under a LinearLayout root. inflate creates the tree and hands it to bind. bind finds the three
 * children in order and constructs the binding only if all exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class CartFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The checkout control is typed as TextViewB2b, not as a button. A view with this ID of another
   * type fails the lookup's assignment with ClassCastException.
   */
  @NonNull
  public final TextViewB2b btnGoToCheckout;

  @NonNull
  public final TextViewB2b cartTotalPrice;

  @NonNull
  public final TextViewB2b toPay;

  private CartFooterBinding(@NonNull LinearLayout rootView, @NonNull TextViewB2b btnGoToCheckout,
      @NonNull TextViewB2b cartTotalPrice, @NonNull TextViewB2b toPay) {
    this.rootView = rootView;
    this.btnGoToCheckout = btnGoToCheckout;
    this.cartTotalPrice = cartTotalPrice;
    this.toPay = toPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @UiThread
  public static CartFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @UiThread
  public static CartFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. When attachToParent is true, the view is attached
    // below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.cart_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartFooterBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // id is written before each search so the error path can report the exact lookup that
      // returned null.
      id = R.id.btn_go_to_checkout;
      TextViewB2b btnGoToCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToCheckout == null) {
        break missingId;
      }

      id = R.id.cart_total_price;
      TextViewB2b cartTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (cartTotalPrice == null) {
        break missingId;
      }

      id = R.id.toPay;
      TextViewB2b toPay = ViewBindings.findChildViewById(rootView, id);
      if (toPay == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a non-LinearLayout root fails
      // here with ClassCastException.
      return new CartFooterBinding((LinearLayout) rootView, btnGoToCheckout, cartTotalPrice, toPay);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
