/*
 * Binds the checkout payment success layout, a LinearLayout root holding one TextViewB2b with id
 * tv_user_email. Both inflate methods create the layout detached and finish in bind. bind looks
 * that child up once and throws a NullPointerException naming its resource id if the layout lacks
 * it.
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

public final class CheckoutPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewB2b tvUserEmail;

  private CheckoutPaymentSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewB2b tvUserEmail) {
    this.rootView = rootView;
    this.tvUserEmail = tvUserEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached, and the caller adds it to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkout_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymentSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup the labeled block has only one exit by break, so the error path always
    // reports tv_user_email.
    missingId: {
      id = R.id.tv_user_email;
      TextViewB2b tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new CheckoutPaymentSuccessBinding((LinearLayout) rootView, tvUserEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
