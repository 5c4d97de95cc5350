/*
 * Collects typed references to the checkout summary layout's views: two confirm buttons, the
 * address and delivery sections, the payment images and text, and two lists. inflate builds the
 * tree and passes it to bind. bind runs fifteen ID lookups in field order and stops at the first
 * one that returns null, throwing with that ID. Only when all fifteen succeed does it cast the
 * root to a NestedScrollView and call the private constructor, so a built instance never has a
 * null field.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class FragmentCheckoutSummaryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ButtonB2b btnCheckoutSummaryConfirm;

  /**
   * bind requires this second confirm button as well as the first, so the layout must contain both
   * IDs for binding to succeed.
   */
  @NonNull
  public final ButtonB2b btnCheckoutSummaryConfirm2;

  @NonNull
  public final LinearLayout deliveryBlock;

  @NonNull
  public final TextViewB2b icoDesc;

  @NonNull
  public final ImageView imgEditPaymentMethod;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final LinearLayout invoiceAddressSection;

  @NonNull
  public final LinearLayout payIco;

  /**
   * Only the RecyclerView itself is bound here; no adapter or layout manager is set, so the caller
   * must supply them before any rows appear.
   */
  @NonNull
  public final RecyclerView promoInfo;

  @NonNull
  public final RecyclerView rvCartSummary;

  @NonNull
  public final LinearLayout shipmentAddressSection;

  @NonNull
  public final TextViewB2b tvCollectionPointAddress;

  @NonNull
  public final TextViewB2b tvExpectedDeliveryDate;

  @NonNull
  public final TextViewB2b tvPaymentAndDeliveryTitle;

  @NonNull
  public final TextViewB2b tvShipmentMethodName;

  /**
   * Private so that every instance comes through bind; the arguments are stored as given.
   */
  private FragmentCheckoutSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull ButtonB2b btnCheckoutSummaryConfirm, @NonNull ButtonB2b btnCheckoutSummaryConfirm2,
      @NonNull LinearLayout deliveryBlock, @NonNull TextViewB2b icoDesc,
      @NonNull ImageView imgEditPaymentMethod, @NonNull ImageView imgPayment,
      @NonNull LinearLayout invoiceAddressSection, @NonNull LinearLayout payIco,
      @NonNull RecyclerView promoInfo, @NonNull RecyclerView rvCartSummary,
      @NonNull LinearLayout shipmentAddressSection,
      @NonNull TextViewB2b tvCollectionPointAddress,
      @NonNull TextViewB2b tvExpectedDeliveryDate,
      @NonNull TextViewB2b tvPaymentAndDeliveryTitle, @NonNull TextViewB2b tvShipmentMethodName) {
    this.rootView = rootView;
    this.btnCheckoutSummaryConfirm = btnCheckoutSummaryConfirm;
    this.btnCheckoutSummaryConfirm2 = btnCheckoutSummaryConfirm2;
    this.deliveryBlock = deliveryBlock;
    this.icoDesc = icoDesc;
    this.imgEditPaymentMethod = imgEditPaymentMethod;
    this.imgPayment = imgPayment;
    this.invoiceAddressSection = invoiceAddressSection;
    this.payIco = payIco;
    this.promoInfo = promoInfo;
    this.rvCartSummary = rvCartSummary;
    this.shipmentAddressSection = shipmentAddressSection;
    this.tvCollectionPointAddress = tvCollectionPointAddress;
    this.tvExpectedDeliveryDate = tvExpectedDeliveryDate;
    this.tvPaymentAndDeliveryTitle = tvPaymentAndDeliveryTitle;
    this.tvShipmentMethodName = tvShipmentMethodName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The scroll view that bind cast from the root it received.
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is always done by hand below, and
    // only when requested.
    View root = inflater.inflate(R.layout.fragment_checkout_summary, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent makes this call
      // throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup also casts to the declared type, so a view with the right ID but a different
      // class throws a ClassCastException instead of being reported as missing.
      id = R.id.btn_checkout_summary_confirm;
      ButtonB2b btnCheckoutSummaryConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckoutSummaryConfirm == null) {
        break missingId;
      }

      id = R.id.btn_checkout_summary_confirm2;
      ButtonB2b btnCheckoutSummaryConfirm2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckoutSummaryConfirm2 == null) {
        break missingId;
      }

      id = R.id.delivery_block;
      LinearLayout deliveryBlock = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBlock == null) {
        break missingId;
      }

      id = R.id.icoDesc;
      TextViewB2b icoDesc = ViewBindings.findChildViewById(rootView, id);
      if (icoDesc == null) {
        break missingId;
      }

      id = R.id.img_edit_payment_method;
      ImageView imgEditPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imgEditPaymentMethod == null) {
        break missingId;
      }

      id = R.id.img_payment;
      ImageView imgPayment = ViewBindings.findChildViewById(rootView, id);
      if (imgPayment == null) {
        break missingId;
      }

      id = R.id.invoice_address_section;
      LinearLayout invoiceAddressSection = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddressSection == null) {
        break missingId;
      }

      id = R.id.pay_ico;
      LinearLayout payIco = ViewBindings.findChildViewById(rootView, id);
      if (payIco == null) {
        break missingId;
      }

      id = R.id.promo_info;
      RecyclerView promoInfo = ViewBindings.findChildViewById(rootView, id);
      if (promoInfo == null) {
        break missingId;
      }

      id = R.id.rv_cart_summary;
      RecyclerView rvCartSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvCartSummary == null) {
        break missingId;
      }

      id = R.id.shipment_address_section;
      LinearLayout shipmentAddressSection = ViewBindings.findChildViewById(rootView, id);
      if (shipmentAddressSection == null) {
        break missingId;
      }

      id = R.id.tv_collection_point_address;
      TextViewB2b tvCollectionPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionPointAddress == null) {
        break missingId;
      }

      id = R.id.tv_expected_delivery_date;
      TextViewB2b tvExpectedDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tv_payment_and_delivery_title;
      TextViewB2b tvPaymentAndDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAndDeliveryTitle == null) {
        break missingId;
      }

      // Last of the fifteen checks. If only this view is absent, all fourteen earlier lookups have
      // already run and succeeded before the break.
      id = R.id.tv_shipment_method_name;
      TextViewB2b tvShipmentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentMethodName == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root of the wrong type therefore
      // fails with a ClassCastException, not the missing-view message.
      return new FragmentCheckoutSummaryBinding((NestedScrollView) rootView,
          btnCheckoutSummaryConfirm, btnCheckoutSummaryConfirm2, deliveryBlock, icoDesc,
          imgEditPaymentMethod, imgPayment, invoiceAddressSection, payIco, promoInfo, rvCartSummary,
          shipmentAddressSection, tvCollectionPointAddress, tvExpectedDeliveryDate,
          tvPaymentAndDeliveryTitle, tvShipmentMethodName);
    }
    // Reached only through a break; getResourceName converts the numeric ID into its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
