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
 * The type Cart list footer binding.
 */
public final class CartListFooterBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the root of cart_list_footer must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewB2b deliveryPredictionVal;

  private CartListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewB2b deliveryPredictionVal) {
    this.rootView = rootView;
    this.deliveryPredictionVal = deliveryPredictionVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate cart list footer binding.
   *
   * @param inflater the inflater
   * @return the cart list footer binding
   */
  @NonNull
  public static CartListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate cart list footer binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the cart list footer binding
   */
  @NonNull
  public static CartListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps the returned root the inflated view.
    View root = inflater.inflate(R.layout.cart_list_footer, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind cart list footer binding.
   *
   * @param rootView the root view
   * @return the cart list footer binding
   */
  @NonNull
  public static CartListFooterBinding bind(@NonNull View rootView) {
    int id;
    // The only required child is delivery_prediction_val. If it is absent, control falls through
    // to the exception below.
    missingId: {
      id = R.id.delivery_prediction_val;
      TextViewB2b deliveryPredictionVal = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPredictionVal == null) {
        break missingId;
      }

      return new CartListFooterBinding((LinearLayout) rootView, deliveryPredictionVal);
    }
    // The message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
