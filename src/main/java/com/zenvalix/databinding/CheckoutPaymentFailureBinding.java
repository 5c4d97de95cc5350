/*
 * Binds the checkout payment failure layout, which exposes no child views, so the binding only
 * wraps its LinearLayout root for getRoot.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvalix.R;

public final class CheckoutPaymentFailureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CheckoutPaymentFailureBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPaymentFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymentFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true with a null parent makes addView below throw.
    View root = inflater.inflate(R.layout.checkout_payment_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymentFailureBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and casting null would succeed. This explicit check
    // therefore makes a null root fail here with the message rootView, instead of producing a
    // binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CheckoutPaymentFailureBinding((LinearLayout) rootView);
  }
}
