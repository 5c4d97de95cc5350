/*
 * Binds the payment-method row layout, whose FrameLayout root also serves as the container field,
 * together with three icon ImageViews, a promo image, two text views and a LinearLayout. inflate
 * creates the tree and delegates to bind, which casts the root and then looks up the six remaining
 * children by id, one after another. Construction happens only when all of them exist. Otherwise
 * bind throws with the first missing id's resource name.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;

public final class PaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind assigns both from the one cast root.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView infoImg;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final ImageView methodIcons;

  @NonNull
  public final ImageView promo;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final TextView tvPaymentMethodName;

  private PaymentMethodItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView iconImage, @NonNull ImageView infoImg, @NonNull LinearLayout mainView,
      @NonNull ImageView methodIcons, @NonNull ImageView promo, @NonNull TextView promoText,
      @NonNull TextView tvPaymentMethodName) {
    this.rootView = rootView;
    this.container = container;
    this.iconImage = iconImage;
    this.infoImg = infoImg;
    this.mainView = mainView;
    this.methodIcons = methodIcons;
    this.promo = promo;
    this.promoText = promoText;
    this.tvPaymentMethodName = tvPaymentMethodName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only to create layout params. Attaching is done separately by
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing child is reported.
      FrameLayout container = (FrameLayout) rootView;
      // Order of lookups decides which id is reported: with both iconImage and promo absent,
      // iconImage is named.
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.info_img;
      ImageView infoImg = ViewBindings.findChildViewById(rootView, id);
      if (infoImg == null) {
        break missingId;
      }

      id = R.id.main_view;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.method_icons;
      ImageView methodIcons = ViewBindings.findChildViewById(rootView, id);
      if (methodIcons == null) {
        break missingId;
      }

      id = R.id.promo;
      ImageView promo = ViewBindings.findChildViewById(rootView, id);
      if (promo == null) {
        break missingId;
      }

      id = R.id.promo_text;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_name;
      TextView tvPaymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once through container, so getRoot() and
      // container return the same FrameLayout.
      return new PaymentMethodItemBinding((FrameLayout) rootView, container, iconImage, infoImg,
          mainView, methodIcons, promo, promoText, tvPaymentMethodName);
    }
    // id still holds the value set just before the failed lookup, and its resource name becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
