/*
 * Binds the views of the shipment_method_item layout to typed fields so callers reach them without
 * doing their own lookups. Both inflate overloads inflate that layout and end in bind, and bind
 * also accepts a root inflated elsewhere. bind looks up sixteen child views in a fixed order and
 * builds the object only when every one is found. Otherwise it throws, naming the first missing
 * id. Each field is final and set once in the constructor, and the class keeps no other state.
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
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

/**
 * Instances come only from bind, since the constructor is private, so a binding always refers to
 * one fully checked view tree.
 */
public final class ShipmentMethodItemBinding implements ViewBinding {
  /**
   * The inflated root that getRoot hands back; it is the same view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewB2b deliveryDate;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout mapButton;

  @NonNull
  public final ButtonB2b noAddressButton;

  @NonNull
  public final ButtonB2b noCityButton;

  @NonNull
  public final LinearLayout paymentTypeMessageBubble;

  @NonNull
  public final TextViewB2b paymentTypeMessageBubbleText;

  @NonNull
  public final ImageView promo;

  /**
   * Found by id beneath the root, because the lookup skips the root itself, so this is a nested
   * RelativeLayout and not the view getRoot returns.
   */
  @NonNull
  public final RelativeLayout shipmentMethodRoot;

  @NonNull
  public final TextViewB2b tvChange;

  @NonNull
  public final TextViewB2b tvChangeCity;

  @NonNull
  public final TextViewB2b tvCollectionPointAddress;

  @NonNull
  public final TextViewB2b tvCollectionPointCity;

  @NonNull
  public final TextViewB2b tvShipmentMethodName;

  @NonNull
  public final TextViewB2b tvShipmentPrice;

  private ShipmentMethodItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewB2b deliveryDate, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout mapButton, @NonNull ButtonB2b noAddressButton,
      @NonNull ButtonB2b noCityButton, @NonNull LinearLayout paymentTypeMessageBubble,
      @NonNull TextViewB2b paymentTypeMessageBubbleText, @NonNull ImageView promo,
      @NonNull RelativeLayout shipmentMethodRoot, @NonNull TextViewB2b tvChange,
      @NonNull TextViewB2b tvChangeCity, @NonNull TextViewB2b tvCollectionPointAddress,
      @NonNull TextViewB2b tvCollectionPointCity, @NonNull TextViewB2b tvShipmentMethodName,
      @NonNull TextViewB2b tvShipmentPrice) {
    this.rootView = rootView;
    this.deliveryDate = deliveryDate;
    this.line1 = line1;
    this.line2 = line2;
    this.mapButton = mapButton;
    this.noAddressButton = noAddressButton;
    this.noCityButton = noCityButton;
    this.paymentTypeMessageBubble = paymentTypeMessageBubble;
    this.paymentTypeMessageBubbleText = paymentTypeMessageBubbleText;
    this.promo = promo;
    this.shipmentMethodRoot = shipmentMethodRoot;
    this.tvChange = tvChange;
    this.tvChangeCity = tvChangeCity;
    this.tvCollectionPointAddress = tvCollectionPointAddress;
    this.tvCollectionPointCity = tvCollectionPointCity;
    this.tvShipmentMethodName = tvShipmentMethodName;
    this.tvShipmentPrice = tvShipmentPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no container to become layout
   * params, and the view is left unattached for the caller to add.
   */
  @NonNull
  public static ShipmentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipmentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent while still
    // returning the item root; attaching through inflate would return parent instead, and bind
    // would then search the wrong tree.
    View root = inflater.inflate(R.layout.shipment_method_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks stop at the first missing view, so only that id is reported even when several are
   * absent. For example, if a layout has every view but tv_change_city, the checks pass through
   * tv_change, id is then set to the tv_change_city id, the block is left, and the exception names
   * tv_change_city.
   */
  @NonNull
  public static ShipmentMethodItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.delivery_date;
      TextViewB2b deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.map_button;
      LinearLayout mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.no_address_button;
      ButtonB2b noAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (noAddressButton == null) {
        break missingId;
      }

      id = R.id.no_city_button;
      ButtonB2b noCityButton = ViewBindings.findChildViewById(rootView, id);
      if (noCityButton == null) {
        break missingId;
      }

      id = R.id.payment_type_message_bubble;
      LinearLayout paymentTypeMessageBubble = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeMessageBubble == null) {
        break missingId;
      }

      id = R.id.payment_type_message_bubble_text;
      TextViewB2b paymentTypeMessageBubbleText = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeMessageBubbleText == null) {
        break missingId;
      }

      id = R.id.promo;
      ImageView promo = ViewBindings.findChildViewById(rootView, id);
      if (promo == null) {
        break missingId;
      }

      id = R.id.shipment_method_root;
      RelativeLayout shipmentMethodRoot = ViewBindings.findChildViewById(rootView, id);
      if (shipmentMethodRoot == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextViewB2b tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_change_city;
      TextViewB2b tvChangeCity = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCity == null) {
        break missingId;
      }

      id = R.id.tv_collection_point_address;
      TextViewB2b tvCollectionPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionPointAddress == null) {
        break missingId;
      }

      id = R.id.tv_collection_point_city;
      TextViewB2b tvCollectionPointCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionPointCity == null) {
        break missingId;
      }

      id = R.id.tv_shipment_method_name;
      TextViewB2b tvShipmentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentMethodName == null) {
        break missingId;
      }

      id = R.id.tv_shipment_price;
      TextViewB2b tvShipmentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentPrice == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ShipmentMethodItemBinding((RelativeLayout) rootView, deliveryDate, line1, line2,
          mapButton, noAddressButton, noCityButton, paymentTypeMessageBubble,
          paymentTypeMessageBubbleText, promo, shipmentMethodRoot, tvChange, tvChangeCity,
          tvCollectionPointAddress, tvCollectionPointCity, tvShipmentMethodName, tvShipmentPrice);
    }
    // Turns the numeric id into its resource name so the exception names the view, for example
    // "com.zenvalix:id/tv_change".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so a caller never
    // receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
