/*
 * Binds the views of the payment screen layout to typed final fields so callers can use them
 * without looking them up by id. inflate builds the view tree from R.layout.fragment_payment and
 * hands its root to bind. bind finds each required descendant by id, wraps the failure and success
 * pages in their own bindings, and then builds the instance through the private constructor.
 * getRoot returns the outer RelativeLayout. If any required view is absent, bind throws an
 * exception naming that id rather than returning a partly filled binding.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;
import com.zenvalix.view.TimerProgressBar;

/**
 * The constructor is private, so instances come only from bind, and each field holds the very view
 * object found in the inflated tree, so changes made through a field show on screen.
 */
public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * This is the layout's outer root, typed RelativeLayout because bind casts the view it receives;
   * it is what getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayout bokInfoSection;

  @NonNull
  public final ButtonB2b btnBackToShopping;

  @NonNull
  public final View divider;

  @NonNull
  public final NestedScrollView finishView;

  @NonNull
  public final TextViewB2b invoiceDataTitle;

  @NonNull
  public final LinearLayout orderSummarySection;

  @NonNull
  public final TextViewB2b payuPendingActionDesc;

  @NonNull
  public final TextViewB2b payuPendingSubtitle;

  @NonNull
  public final RelativeLayout payuSection;

  @NonNull
  public final TimerProgressBar progress;

  /**
   * Despite the name, this is an inner LinearLayout looked up by R.id.root_view, distinct from the
   * private rootView_ that holds the layout root.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a View, so views of the failure page are reached through
   * that binding's own fields.
   */
  @NonNull
  public final CheckoutPaymentFailureBinding sorryPage;

  @NonNull
  public final CheckoutPaymentSuccessBinding thankYouPage;

  @NonNull
  public final TextViewB2b tvDeliveryMethod;

  @NonNull
  public final TextViewB2b tvGoToMyOrders;

  @NonNull
  public final TextViewB2b tvInvoiceData;

  @NonNull
  public final TextViewB2b tvOrderNumber;

  @NonNull
  public final TextViewB2b tvPaymentMethod;

  @NonNull
  public final TextViewB2b tvShipmentAddress;

  @NonNull
  public final WebView webViewPayu;

  /**
   * Arguments are stored in declaration order, and the call in bind must pass them in that same
   * order; many parameters share a type such as TextViewB2b, so swapping two would still compile
   * but bind views to the wrong fields.
   */
  private FragmentPaymentBinding(@NonNull RelativeLayout rootView_,
      @NonNull LinearLayout bokInfoSection, @NonNull ButtonB2b btnBackToShopping,
      @NonNull View divider, @NonNull NestedScrollView finishView,
      @NonNull TextViewB2b invoiceDataTitle, @NonNull LinearLayout orderSummarySection,
      @NonNull TextViewB2b payuPendingActionDesc, @NonNull TextViewB2b payuPendingSubtitle,
      @NonNull RelativeLayout payuSection, @NonNull TimerProgressBar progress,
      @NonNull LinearLayout rootView, @NonNull CheckoutPaymentFailureBinding sorryPage,
      @NonNull CheckoutPaymentSuccessBinding thankYouPage, @NonNull TextViewB2b tvDeliveryMethod,
      @NonNull TextViewB2b tvGoToMyOrders, @NonNull TextViewB2b tvInvoiceData,
      @NonNull TextViewB2b tvOrderNumber, @NonNull TextViewB2b tvPaymentMethod,
      @NonNull TextViewB2b tvShipmentAddress, @NonNull WebView webViewPayu) {
    this.rootView_ = rootView_;
    this.bokInfoSection = bokInfoSection;
    this.btnBackToShopping = btnBackToShopping;
    this.divider = divider;
    this.finishView = finishView;
    this.invoiceDataTitle = invoiceDataTitle;
    this.orderSummarySection = orderSummarySection;
    this.payuPendingActionDesc = payuPendingActionDesc;
    this.payuPendingSubtitle = payuPendingSubtitle;
    this.payuSection = payuSection;
    this.progress = progress;
    this.rootView = rootView;
    this.sorryPage = sorryPage;
    this.thankYouPage = thankYouPage;
    this.tvDeliveryMethod = tvDeliveryMethod;
    this.tvGoToMyOrders = tvGoToMyOrders;
    this.tvInvoiceData = tvInvoiceData;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvShipmentAddress = tvShipmentAddress;
    this.webViewPayu = webViewPayu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root itself instead of the parent, while
    // the parent still supplies layout params; attaching is done separately on the next lines.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      // addView is called on parent here, so parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so only the first absent view is reported; if both
      // divider and progress were missing, the message would name divider.
      id = R.id.bok_info_section;
      LinearLayout bokInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (bokInfoSection == null) {
        break missingId;
      }

      id = R.id.btn_back_to_shopping;
      ButtonB2b btnBackToShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToShopping == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.finish_view;
      NestedScrollView finishView = ViewBindings.findChildViewById(rootView, id);
      if (finishView == null) {
        break missingId;
      }

      id = R.id.invoice_data_title;
      TextViewB2b invoiceDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDataTitle == null) {
        break missingId;
      }

      id = R.id.order_summary_section;
      LinearLayout orderSummarySection = ViewBindings.findChildViewById(rootView, id);
      if (orderSummarySection == null) {
        break missingId;
      }

      id = R.id.payu_pending_action_desc;
      TextViewB2b payuPendingActionDesc = ViewBindings.findChildViewById(rootView, id);
      if (payuPendingActionDesc == null) {
        break missingId;
      }

      id = R.id.payu_pending_subtitle;
      TextViewB2b payuPendingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (payuPendingSubtitle == null) {
        break missingId;
      }

      id = R.id.payu_section;
      RelativeLayout payuSection = ViewBindings.findChildViewById(rootView, id);
      if (payuSection == null) {
        break missingId;
      }

      id = R.id.progress;
      TimerProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.root_view;
      // This local rootView_ is the inner LinearLayout with id root_view and becomes the
      // constructor's rootView argument, while the parameter rootView is the layout root passed to
      // bind.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.sorry_page;
      View sorryPage = ViewBindings.findChildViewById(rootView, id);
      if (sorryPage == null) {
        break missingId;
      }
      // The included page is bound through its own binding class, and that binding, not the raw
      // view, is what gets stored.
      CheckoutPaymentFailureBinding binding_sorryPage = CheckoutPaymentFailureBinding.bind(sorryPage);

      id = R.id.thank_you_page;
      View thankYouPage = ViewBindings.findChildViewById(rootView, id);
      if (thankYouPage == null) {
        break missingId;
      }
      CheckoutPaymentSuccessBinding binding_thankYouPage = CheckoutPaymentSuccessBinding.bind(thankYouPage);

      id = R.id.tv_delivery_method;
      TextViewB2b tvDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryMethod == null) {
        break missingId;
      }

      id = R.id.tv_go_to_my_orders;
      TextViewB2b tvGoToMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToMyOrders == null) {
        break missingId;
      }

      id = R.id.tv_invoice_data;
      TextViewB2b tvInvoiceData = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceData == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextViewB2b tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextViewB2b tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_shipment_address;
      TextViewB2b tvShipmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentAddress == null) {
        break missingId;
      }

      id = R.id.web_view_payu;
      WebView webViewPayu = ViewBindings.findChildViewById(rootView, id);
      if (webViewPayu == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException, even after every lookup has succeeded.
      return new FragmentPaymentBinding((RelativeLayout) rootView, bokInfoSection,
          btnBackToShopping, divider, finishView, invoiceDataTitle, orderSummarySection,
          payuPendingActionDesc, payuPendingSubtitle, payuSection, progress, rootView_,
          binding_sorryPage, binding_thankYouPage, tvDeliveryMethod, tvGoToMyOrders, tvInvoiceData,
          tvOrderNumber, tvPaymentMethod, tvShipmentAddress, webViewPayu);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name
    // such as package:id/web_view_payu for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
