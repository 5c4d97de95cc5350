/*
 * Binds the product shipment block layout and exposes its root together with the delivery button
 * container and the delivery text as typed fields. inflate creates the views and passes the root
 * to bind. bind resolves button_delivery and then text_delivery, and throws on the first one it
 * cannot find.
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

public final class ViewHolderProductShipmentBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonDelivery;

  @NonNull
  public final TextViewB2b textDelivery;

  private ViewHolderProductShipmentBlockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonDelivery, @NonNull TextViewB2b textDelivery) {
    this.rootView = rootView;
    this.buttonDelivery = buttonDelivery;
    this.textDelivery = textDelivery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductShipmentBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductShipmentBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout parameters. The explicit addView does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_product_shipment_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductShipmentBlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Unlike the returns block, the button here is a separate child looked up by id, not the
      // root itself.
      id = R.id.button_delivery;
      LinearLayout buttonDelivery = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelivery == null) {
        break missingId;
      }

      id = R.id.text_delivery;
      TextViewB2b textDelivery = ViewBindings.findChildViewById(rootView, id);
      if (textDelivery == null) {
        break missingId;
      }

      // Needs a LinearLayout root, or the cast throws ClassCastException.
      return new ViewHolderProductShipmentBlockBinding((LinearLayout) rootView, buttonDelivery,
          textDelivery);
    }
    // id holds whichever of the two lookups failed; if both are missing, button_delivery is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
