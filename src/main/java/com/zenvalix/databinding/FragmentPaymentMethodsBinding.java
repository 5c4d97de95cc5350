/*
 * Binds the views of the payment and shipment method selection layout to typed final fields.
 * inflate builds the tree from R.layout.fragment_payment_methods, and bind finds each required
 * descendant by id before building the instance through the private constructor. The root is a
 * LinearLayout returned by getRoot. An absent required view makes bind throw an exception naming
 * that id.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.editText.EditTextB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class FragmentPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonB2b btnCheckoutDeliveryNext;

  @NonNull
  public final ExpandableLayout elComments;

  @NonNull
  public final EditTextB2b etCommentsForCourier;

  @NonNull
  public final LinearLayout paymentTypeMessageBubble;

  @NonNull
  public final TextViewB2b paymentTypeMessageBubbleText;

  @NonNull
  public final RecyclerView rvPaymentMethods;

  @NonNull
  public final RecyclerView rvShipmentMethods;

  @NonNull
  public final TextViewB2b tvCommentsCharCounter;

  /**
   * The argument order must match the call in bind, since both RecyclerViews and several text
   * views share types, and a swap there would compile but cross the fields.
   */
  private FragmentPaymentMethodsBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonB2b btnCheckoutDeliveryNext, @NonNull ExpandableLayout elComments,
      @NonNull EditTextB2b etCommentsForCourier,
      @NonNull LinearLayout paymentTypeMessageBubble,
      @NonNull TextViewB2b paymentTypeMessageBubbleText, @NonNull RecyclerView rvPaymentMethods,
      @NonNull RecyclerView rvShipmentMethods, @NonNull TextViewB2b tvCommentsCharCounter) {
    this.rootView = rootView;
    this.btnCheckoutDeliveryNext = btnCheckoutDeliveryNext;
    this.elComments = elComments;
    this.etCommentsForCourier = etCommentsForCourier;
    this.paymentTypeMessageBubble = paymentTypeMessageBubble;
    this.paymentTypeMessageBubbleText = paymentTypeMessageBubbleText;
    this.rvPaymentMethods = rvPaymentMethods;
    this.rvShipmentMethods = rvShipmentMethods;
    this.tvCommentsCharCounter = tvCommentsCharCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; the parent only supplies
    // layout params until it is added below.
    View root = inflater.inflate(R.layout.fragment_payment_methods, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Views are checked in this order, so if several are missing, only the first one, starting
      // from btn_checkout_delivery_next, is named in the exception.
      id = R.id.btn_checkout_delivery_next;
      ButtonB2b btnCheckoutDeliveryNext = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckoutDeliveryNext == null) {
        break missingId;
      }

      id = R.id.el_comments;
      ExpandableLayout elComments = ViewBindings.findChildViewById(rootView, id);
      if (elComments == null) {
        break missingId;
      }

      id = R.id.et_comments_for_courier;
      EditTextB2b etCommentsForCourier = ViewBindings.findChildViewById(rootView, id);
      if (etCommentsForCourier == null) {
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

      id = R.id.rv_payment_methods;
      RecyclerView rvPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.rv_shipment_methods;
      RecyclerView rvShipmentMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvShipmentMethods == null) {
        break missingId;
      }

      id = R.id.tv_comments_char_counter;
      TextViewB2b tvCommentsCharCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCharCounter == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed; otherwise a
      // ClassCastException is thrown after all the lookups have passed.
      return new FragmentPaymentMethodsBinding((LinearLayout) rootView, btnCheckoutDeliveryNext,
          elComments, etCommentsForCourier, paymentTypeMessageBubble, paymentTypeMessageBubbleText,
          rvPaymentMethods, rvShipmentMethods, tvCommentsCharCounter);
    }
    // id still holds the failed lookup, and getResourceName converts it to a name such as
    // package:id/rv_payment_methods for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
