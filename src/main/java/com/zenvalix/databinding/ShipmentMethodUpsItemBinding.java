/*
 * Binds the views of the shipment_method_ups_item layout to typed fields: a select button, a post
 * code input in its container, the payment message bubble, and the price, name, date and address
 * texts. Both inflate overloads end in bind, which also takes a root inflated elsewhere. bind
 * looks up fourteen child views in a fixed order and builds the object only when every one is
 * found. Otherwise it throws, naming the first missing id. Each field is final and set once, with
 * no other shared state.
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
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

/**
 * The private constructor leaves bind as the only way to create an instance, so every binding has
 * passed the full set of lookups.
 */
public final class ShipmentMethodUpsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonB2b btnSelect;

  @NonNull
  public final TextViewB2b deliveryDate;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout paymentTypeMessageBubble;

  @NonNull
  public final TextViewB2b paymentTypeMessageBubbleText;

  @NonNull
  public final LinearLayout postCodeContainer;

  /**
   * Found by id anywhere under the root, not only inside postCodeContainer, because each child's
   * findViewById searches its whole subtree.
   */
  @NonNull
  public final EditTextFloatingHintB2b postEditText;

  @NonNull
  public final ImageView promo;

  /**
   * A RelativeLayout located below the root by id; it is a separate view from the one getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout shipmentMethodRoot;

  @NonNull
  public final TextViewB2b tvChange;

  @NonNull
  public final TextViewB2b tvCollectionPointAddress;

  @NonNull
  public final TextViewB2b tvShipmentMethodName;

  @NonNull
  public final TextViewB2b tvShipmentPrice;

  /**
   * Parameters follow the lookup order in bind. Each is non-null because bind leaves through the
   * exception before reaching here if any lookup fails.
   */
  private ShipmentMethodUpsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonB2b btnSelect, @NonNull TextViewB2b deliveryDate, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout paymentTypeMessageBubble,
      @NonNull TextViewB2b paymentTypeMessageBubbleText, @NonNull LinearLayout postCodeContainer,
      @NonNull EditTextFloatingHintB2b postEditText, @NonNull ImageView promo,
      @NonNull RelativeLayout shipmentMethodRoot, @NonNull TextViewB2b tvChange,
      @NonNull TextViewB2b tvCollectionPointAddress, @NonNull TextViewB2b tvShipmentMethodName,
      @NonNull TextViewB2b tvShipmentPrice) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.deliveryDate = deliveryDate;
    this.line1 = line1;
    this.line2 = line2;
    this.paymentTypeMessageBubble = paymentTypeMessageBubble;
    this.paymentTypeMessageBubbleText = paymentTypeMessageBubbleText;
    this.postCodeContainer = postCodeContainer;
    this.postEditText = postEditText;
    this.promo = promo;
    this.shipmentMethodRoot = shipmentMethodRoot;
    this.tvChange = tvChange;
    this.tvCollectionPointAddress = tvCollectionPointAddress;
    this.tvShipmentMethodName = tvShipmentMethodName;
    this.tvShipmentPrice = tvShipmentPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are dropped because nothing turns them into
   * layout params until the caller adds the view to a container.
   */
  @NonNull
  public static ShipmentMethodUpsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipmentMethodUpsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the item root, which is what bind needs.
    // When attachToParent is set, the root is added afterwards, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.shipment_method_ups_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order starts with btn_select, so if both btn_select and post_edit_text are absent,
   * only btn_select appears in the exception.
   */
  @NonNull
  public static ShipmentMethodUpsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_select;
      ButtonB2b btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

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

      id = R.id.post_code_container;
      LinearLayout postCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (postCodeContainer == null) {
        break missingId;
      }

      id = R.id.post_edit_text;
      EditTextFloatingHintB2b postEditText = ViewBindings.findChildViewById(rootView, id);
      if (postEditText == null) {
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

      id = R.id.tv_collection_point_address;
      TextViewB2b tvCollectionPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionPointAddress == null) {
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

      // All fourteen views were found; the root is cast to RelativeLayout, which fails with
      // ClassCastException for any other root type.
      return new ShipmentMethodUpsItemBinding((RelativeLayout) rootView, btnSelect, deliveryDate,
          line1, line2, paymentTypeMessageBubble, paymentTypeMessageBubbleText, postCodeContainer,
          postEditText, promo, shipmentMethodRoot, tvChange, tvCollectionPointAddress,
          tvShipmentMethodName, tvShipmentPrice);
    }
    // Converts the failing int id into its full resource name, so the message names the view
    // rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
