/*
 * Binds the under_coupon_promo layout, exposing a LinearLayout promo_container and a TextViewB2b
 * promo_text under a LinearLayout root. Both inflate overloads end in bind, which looks up the
 * container first and the text second and constructs the object only when both are found.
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

public final class UnderCouponPromoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout once both lookups have
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout promoContainer;

  @NonNull
  public final TextViewB2b promoText;

  private UnderCouponPromoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout promoContainer, @NonNull TextViewB2b promoText) {
    this.rootView = rootView;
    this.promoContainer = promoContainer;
    this.promoText = promoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnderCouponPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnderCouponPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; addView below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.under_coupon_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnderCouponPromoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the resource id to report.
    int id;
    missingId: {
      id = R.id.promo_container;
      // Lookup is confined to this root's children, so the same ids used in another inflated
      // layout cannot be picked up here.
      LinearLayout promoContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoContainer == null) {
        break missingId;
      }

      id = R.id.promo_text;
      TextViewB2b promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      return new UnderCouponPromoBinding((LinearLayout) rootView, promoContainer, promoText);
    }
    // Example: a root holding promo_text but not promo_container reports promo_container, since it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
