/*
 * Binds the shipment_address_card layout, a RelativeLayout root with a required ImageView and two
 * TextViewB2b children. The root is exposed both by getRoot and as cardShipmentAddress. Inflation
 * hands the root to bind, which finds the three children by ID in a fixed order. If any is absent,
 * bind throws a NullPointerException naming the first one.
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

public final class ShipmentAddressCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind takes it by casting the root rather than by lookup, so it is
   * never reported missing.
   */
  @NonNull
  public final RelativeLayout cardShipmentAddress;

  @NonNull
  public final ImageView imgEditShipmentAddress;

  @NonNull
  public final TextViewB2b tvShipmentAddress;

  @NonNull
  public final TextViewB2b tvShipmentAddressName;

  private ShipmentAddressCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardShipmentAddress, @NonNull ImageView imgEditShipmentAddress,
      @NonNull TextViewB2b tvShipmentAddress, @NonNull TextViewB2b tvShipmentAddressName) {
    this.rootView = rootView;
    this.cardShipmentAddress = cardShipmentAddress;
    this.imgEditShipmentAddress = imgEditShipmentAddress;
    this.tvShipmentAddress = tvShipmentAddress;
    this.tvShipmentAddressName = tvShipmentAddressName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipmentAddressCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipmentAddressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params, since attaching is a separate addView call that needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.shipment_address_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipmentAddressCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // Runs before id is first assigned and cannot break out. A root that is not a RelativeLayout
      // throws ClassCastException here, before any child is checked.
      RelativeLayout cardShipmentAddress = (RelativeLayout) rootView;

      // The order is img_edit_shipment_address, tv_shipment_address, then
      // tv_shipment_address_name. If the image and the name text are both missing, only the image
      // ID is reported.
      id = R.id.img_edit_shipment_address;
      ImageView imgEditShipmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgEditShipmentAddress == null) {
        break missingId;
      }

      id = R.id.tv_shipment_address;
      TextViewB2b tvShipmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentAddress == null) {
        break missingId;
      }

      id = R.id.tv_shipment_address_name;
      TextViewB2b tvShipmentAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentAddressName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once through the earlier cast, so both
      // fields refer to the same view.
      return new ShipmentAddressCardBinding((RelativeLayout) rootView, cardShipmentAddress,
          imgEditShipmentAddress, tvShipmentAddress, tvShipmentAddressName);
    }
    // id is the ID whose lookup failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
