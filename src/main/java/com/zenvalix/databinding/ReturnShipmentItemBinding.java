/*
 * Gives typed handles on the return_shipment_item layout: a RelativeLayout root plus five
 * descendants, namely a nested RelativeLayout, an ImageView and three TextViewB2b texts. Both
 * inflate overloads funnel into bind, which is also the entry point for a view that is already
 * inflated. bind checks each id in turn and builds the binding only after all five are found;
 * otherwise it throws, naming the missing id.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ReturnShipmentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewB2b freeShipment;

  @NonNull
  public final ImageView shipmentImage;

  /**
   * This is a separate view from rootView. findChildViewById searches only below the root, so this
   * id must belong to a descendant, not to the root element itself.
   */
  @NonNull
  public final RelativeLayout shipmentMethodRoot;

  @NonNull
  public final TextViewB2b shipmentName;

  @NonNull
  public final TextViewB2b tvShipmentPrice;

  private ReturnShipmentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewB2b freeShipment, @NonNull ImageView shipmentImage,
      @NonNull RelativeLayout shipmentMethodRoot, @NonNull TextViewB2b shipmentName,
      @NonNull TextViewB2b tvShipmentPrice) {
    this.rootView = rootView;
    this.freeShipment = freeShipment;
    this.shipmentImage = shipmentImage;
    this.shipmentMethodRoot = shipmentMethodRoot;
    this.shipmentName = shipmentName;
    this.tvShipmentPrice = tvShipmentPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnShipmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes are not applied. Use the
    // three-argument overload when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnShipmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.return_shipment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnShipmentItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the code after the labeled block can report it. For
    // example, with free_shipment and shipment_image present but shipment_method_root absent, the
    // message names shipment_method_root.
    int id;
    missingId: {
      id = R.id.free_shipment;
      TextViewB2b freeShipment = ViewBindings.findChildViewById(rootView, id);
      if (freeShipment == null) {
        break missingId;
      }

      id = R.id.shipment_image;
      ImageView shipmentImage = ViewBindings.findChildViewById(rootView, id);
      if (shipmentImage == null) {
        break missingId;
      }

      id = R.id.shipment_method_root;
      RelativeLayout shipmentMethodRoot = ViewBindings.findChildViewById(rootView, id);
      if (shipmentMethodRoot == null) {
        break missingId;
      }

      id = R.id.shipment_name;
      TextViewB2b shipmentName = ViewBindings.findChildViewById(rootView, id);
      if (shipmentName == null) {
        break missingId;
      }

      id = R.id.tv_shipment_price;
      TextViewB2b tvShipmentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentPrice == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The five children are passed in
      // declaration order, matching the constructor's parameters.
      return new ReturnShipmentItemBinding((RelativeLayout) rootView, freeShipment, shipmentImage,
          shipmentMethodRoot, shipmentName, tvShipmentPrice);
    }
    // getResourceName converts the int id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
