/*
 * Binds the fragment_order_details layout, rooted at a NestedScrollView, to twenty required
 * children: four ButtonB2b, twelve TextViewB2b, three RecyclerView and one LinearLayout. Both
 * inflate overloads build the view tree and hand its root to bind. bind checks the children one by
 * one in a fixed order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent id. The binding only stores references and sets no
 * text, listeners or adapters, so all view setup falls to the caller.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentOrderDetailsBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a NestedScrollView so callers can use scroll-specific methods
   * without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * All public fields are final and set only in the constructor, so they point at the same views
   * for the binding's lifetime.
   */
  @NonNull
  public final ButtonB2b btnCancelOrder;

  @NonNull
  public final ButtonB2b btnFollowOrder;

  @NonNull
  public final ButtonB2b correctionButton;

  @NonNull
  public final ButtonB2b fvButton;

  @NonNull
  public final TextViewB2b orderDetailProductCount;

  @NonNull
  public final TextViewB2b orderDetailsBillingAddress;

  @NonNull
  public final TextViewB2b orderDetailsClientAddress;

  @NonNull
  public final TextViewB2b orderDetailsDelivery;

  @NonNull
  public final TextViewB2b orderDetailsPaymentType;

  @NonNull
  public final TextViewB2b orderDetailsReceiverAccount;

  @NonNull
  public final TextViewB2b orderDetailsReceiverInfo;

  /**
   * This field and the other two RecyclerView fields arrive without adapter or layout manager,
   * which the caller must supply before items appear.
   */
  @NonNull
  public final RecyclerView orderDetailsRv;

  @NonNull
  public final TextViewB2b orderDetailsShipmentPrice;

  @NonNull
  public final TextViewB2b orderDetailsTotalPrice;

  @NonNull
  public final TextViewB2b orderDetailsTotalPriceTitle;

  /**
   * Declared as LinearLayout, so the layout element with this id must be a LinearLayout or one of
   * its subclasses. Otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout receiverAccountSection;

  @NonNull
  public final RecyclerView rvOrderDetailsProduct;

  @NonNull
  public final RecyclerView rvPromoinfo;

  @NonNull
  public final TextViewB2b tvOrderDetailsDate;

  @NonNull
  public final TextViewB2b tvOrderStatus;

  /**
   * Private, so every instance passes through bind's null checks. Parameter order matches the
   * argument order in bind, and a mismatch between two same-typed views would swap fields
   * silently.
   */
  private FragmentOrderDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ButtonB2b btnCancelOrder, @NonNull ButtonB2b btnFollowOrder,
      @NonNull ButtonB2b correctionButton, @NonNull ButtonB2b fvButton,
      @NonNull TextViewB2b orderDetailProductCount,
      @NonNull TextViewB2b orderDetailsBillingAddress,
      @NonNull TextViewB2b orderDetailsClientAddress, @NonNull TextViewB2b orderDetailsDelivery,
      @NonNull TextViewB2b orderDetailsPaymentType,
      @NonNull TextViewB2b orderDetailsReceiverAccount,
      @NonNull TextViewB2b orderDetailsReceiverInfo, @NonNull RecyclerView orderDetailsRv,
      @NonNull TextViewB2b orderDetailsShipmentPrice,
      @NonNull TextViewB2b orderDetailsTotalPrice,
      @NonNull TextViewB2b orderDetailsTotalPriceTitle,
      @NonNull LinearLayout receiverAccountSection,
      @NonNull RecyclerView rvOrderDetailsProduct, @NonNull RecyclerView rvPromoinfo,
      @NonNull TextViewB2b tvOrderDetailsDate, @NonNull TextViewB2b tvOrderStatus) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.btnFollowOrder = btnFollowOrder;
    this.correctionButton = correctionButton;
    this.fvButton = fvButton;
    this.orderDetailProductCount = orderDetailProductCount;
    this.orderDetailsBillingAddress = orderDetailsBillingAddress;
    this.orderDetailsClientAddress = orderDetailsClientAddress;
    this.orderDetailsDelivery = orderDetailsDelivery;
    this.orderDetailsPaymentType = orderDetailsPaymentType;
    this.orderDetailsReceiverAccount = orderDetailsReceiverAccount;
    this.orderDetailsReceiverInfo = orderDetailsReceiverInfo;
    this.orderDetailsRv = orderDetailsRv;
    this.orderDetailsShipmentPrice = orderDetailsShipmentPrice;
    this.orderDetailsTotalPrice = orderDetailsTotalPrice;
    this.orderDetailsTotalPriceTitle = orderDetailsTotalPriceTitle;
    this.receiverAccountSection = receiverAccountSection;
    this.rvOrderDetailsProduct = rvOrderDetailsProduct;
    this.rvPromoinfo = rvPromoinfo;
    this.tvOrderDetailsDate = tvOrderDetailsDate;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Return this root, not a child, as the fragment's view, since it contains all the bound
    // children.
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment. Layout params then come only from the root element itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so the result is always the layout root.
    // When parent is given, it only provides layout params for that root.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    // attachToParent true with a null parent throws, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever branch ran, the tree is fully inflated before bind checks its children.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so a break from this labeled block leaves it set to the
    // first child that was not found. The order below decides which id is reported when several
    // are absent.
    missingId: {
      id = R.id.btn_cancel_order;
      // The search covers views below rootView, and null marks an absent id.
      ButtonB2b btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btn_follow_order;
      ButtonB2b btnFollowOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowOrder == null) {
        break missingId;
      }

      id = R.id.correction_button;
      ButtonB2b correctionButton = ViewBindings.findChildViewById(rootView, id);
      if (correctionButton == null) {
        break missingId;
      }

      id = R.id.fv_button;
      ButtonB2b fvButton = ViewBindings.findChildViewById(rootView, id);
      if (fvButton == null) {
        break missingId;
      }

      id = R.id.order_detail_product_count;
      TextViewB2b orderDetailProductCount = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailProductCount == null) {
        break missingId;
      }

      id = R.id.order_details_billing_address;
      TextViewB2b orderDetailsBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsBillingAddress == null) {
        break missingId;
      }

      id = R.id.order_details_client_address;
      TextViewB2b orderDetailsClientAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsClientAddress == null) {
        break missingId;
      }

      id = R.id.order_details_delivery;
      TextViewB2b orderDetailsDelivery = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsDelivery == null) {
        break missingId;
      }

      id = R.id.order_details_payment_type;
      TextViewB2b orderDetailsPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsPaymentType == null) {
        break missingId;
      }

      id = R.id.order_details_receiver_account;
      TextViewB2b orderDetailsReceiverAccount = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsReceiverAccount == null) {
        break missingId;
      }

      id = R.id.order_details_receiver_info;
      TextViewB2b orderDetailsReceiverInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsReceiverInfo == null) {
        break missingId;
      }

      id = R.id.order_details_rv;
      // Three children share the RecyclerView type, so only their ids keep them apart. Reusing one
      // id for two of them would bind both fields to the same view.
      RecyclerView orderDetailsRv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsRv == null) {
        break missingId;
      }

      id = R.id.order_details_shipment_price;
      TextViewB2b orderDetailsShipmentPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsShipmentPrice == null) {
        break missingId;
      }

      id = R.id.order_details_total_price;
      TextViewB2b orderDetailsTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTotalPrice == null) {
        break missingId;
      }

      id = R.id.order_details_total_price_title;
      TextViewB2b orderDetailsTotalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTotalPriceTitle == null) {
        break missingId;
      }

      id = R.id.receiver_account_section;
      // An element of another type under this id throws ClassCastException at this assignment
      // instead of reaching the null check.
      LinearLayout receiverAccountSection = ViewBindings.findChildViewById(rootView, id);
      if (receiverAccountSection == null) {
        break missingId;
      }

      id = R.id.rv_order_details_product;
      RecyclerView rvOrderDetailsProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderDetailsProduct == null) {
        break missingId;
      }

      id = R.id.rv_promoinfo;
      RecyclerView rvPromoinfo = ViewBindings.findChildViewById(rootView, id);
      if (rvPromoinfo == null) {
        break missingId;
      }

      id = R.id.tv_order_details_date;
      TextViewB2b tvOrderDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailsDate == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextViewB2b tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // Runs only after all twenty lookups succeed. The cast throws ClassCastException when the
      // root is not a NestedScrollView.
      return new FragmentOrderDetailsBinding((NestedScrollView) rootView, btnCancelOrder,
          btnFollowOrder, correctionButton, fvButton, orderDetailProductCount,
          orderDetailsBillingAddress, orderDetailsClientAddress, orderDetailsDelivery,
          orderDetailsPaymentType, orderDetailsReceiverAccount, orderDetailsReceiverInfo,
          orderDetailsRv, orderDetailsShipmentPrice, orderDetailsTotalPrice,
          orderDetailsTotalPriceTitle, receiverAccountSection, rvOrderDetailsProduct, rvPromoinfo,
          tvOrderDetailsDate, tvOrderStatus);
    }
    // Example: if tv_order_status is the only missing child, every earlier lookup succeeds and id
    // ends at R.id.tv_order_status. getResourceName yields a name of the form
    // package:id/tv_order_status, which the message below appends.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown for a missing view, so callers catching ClassCastException
    // for a wrong view type will not see this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
