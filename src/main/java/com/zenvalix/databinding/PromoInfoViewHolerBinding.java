/*
 * Binds the promo_info_view_holer layout and exposes an image, two texts, a divider, an inner
 * LinearLayout and a text view named vv. bind looks the six children up by id in a fixed order,
 * stops at the first one that is absent, and only builds the binding when all six are found.
 * getRoot returns the LinearLayout root, which comes either from inflate or from the caller of
 * bind.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class PromoInfoViewHolerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView additionalPromoImage;

  @NonNull
  public final TextViewB2b additionalPromoInfo;

  /**
   * Typed as a plain View, so any widget under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Looked up by id like the other children, so a layout that lacks a view with id main makes bind
   * throw.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextViewB2b name;

  @NonNull
  public final TextViewB2b vv;

  private PromoInfoViewHolerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView additionalPromoImage, @NonNull TextViewB2b additionalPromoInfo,
      @NonNull View divider, @NonNull LinearLayout main, @NonNull TextViewB2b name,
      @NonNull TextViewB2b vv) {
    this.rootView = rootView;
    this.additionalPromoImage = additionalPromoImage;
    this.additionalPromoInfo = additionalPromoInfo;
    this.divider = divider;
    this.main = main;
    this.name = name;
    this.vv = vv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoInfoViewHolerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoInfoViewHolerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives correct layout params without attaching.
    // Attachment, if requested, follows and then needs a non-null parent.
    View root = inflater.inflate(R.layout.promo_info_view_holer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoInfoViewHolerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // When several views are missing, only the first is reported. If both divider and vv are
    // absent, the break after the divider lookup leaves id at R.id.divider.
    missingId: {
      id = R.id.additional_promo_image;
      ImageView additionalPromoImage = ViewBindings.findChildViewById(rootView, id);
      if (additionalPromoImage == null) {
        break missingId;
      }

      id = R.id.additional_promo_info;
      TextViewB2b additionalPromoInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalPromoInfo == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewB2b name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.vv;
      TextViewB2b vv = ViewBindings.findChildViewById(rootView, id);
      if (vv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException here
      // even after all lookups have passed.
      return new PromoInfoViewHolerBinding((LinearLayout) rootView, additionalPromoImage,
          additionalPromoInfo, divider, main, name, vv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
