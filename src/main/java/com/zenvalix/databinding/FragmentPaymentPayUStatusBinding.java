/*
 * Binds the five views of the PayU status layout to typed final fields. inflate builds the tree
 * from R.layout.fragment_payment_pay_u_status and passes its root to bind, which looks up each
 * view by id and then calls the private constructor. The same view ids also appear in the payment
 * screen binding, but this class resolves them inside its own root only.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;
import com.zenvalix.view.TimerProgressBar;

public final class FragmentPaymentPayUStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextViewB2b payuPendingActionDesc;

  @NonNull
  public final TextViewB2b payuPendingSubtitle;

  @NonNull
  public final RelativeLayout payuSection;

  @NonNull
  public final TimerProgressBar progress;

  private FragmentPaymentPayUStatusBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextViewB2b payuPendingActionDesc, @NonNull TextViewB2b payuPendingSubtitle,
      @NonNull RelativeLayout payuSection, @NonNull TimerProgressBar progress) {
    this.rootView = rootView;
    this.divider = divider;
    this.payuPendingActionDesc = payuPendingActionDesc;
    this.payuPendingSubtitle = payuPendingSubtitle;
    this.payuSection = payuSection;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentPayUStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentPayUStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than the parent; parent, when given, only supplies layout
    // params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_pay_u_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentPayUStatusBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run from divider to progress, so if several views are absent, the exception names
      // the earliest one in this order.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentPaymentPayUStatusBinding((RelativeLayout) rootView, divider,
          payuPendingActionDesc, payuPendingSubtitle, payuSection, progress);
    }
    // The failed id is turned into a name such as package:id/progress, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
