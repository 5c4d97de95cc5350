/*
 * Binds the under_cart_promo layout, exposing a LinearLayout promo_container and a TextViewB2b
 * promo_text under a LinearLayout root. inflate passes the new root to bind, which resolves both
 * ids in that order and builds the object only when both are present.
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

public final class UnderCartPromoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout after both lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout promoContainer;

  @NonNull
  public final TextViewB2b promoText;

  private UnderCartPromoBinding(@NonNull LinearLayout rootView,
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
  public static UnderCartPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnderCartPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; addView below attaches when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.under_cart_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnderCartPromoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the resource id to report.
    int id;
    missingId: {
      id = R.id.promo_container;
      // The ids are searched only beneath this root, so other layouts that reuse promo_container
      // or promo_text do not affect the result.
      LinearLayout promoContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoContainer == null) {
        break missingId;
      }

      id = R.id.promo_text;
      TextViewB2b promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      return new UnderCartPromoBinding((LinearLayout) rootView, promoContainer, promoText);
    }
    // Example: a root with promo_container but no promo_text reports promo_text; with neither
    // present, it reports promo_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
