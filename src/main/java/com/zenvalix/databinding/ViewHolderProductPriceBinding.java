/*
 * Binds the view_holder_product_price layout: a RelativeLayout root and thirteen child views (four
 * LinearLayouts, seven TextViewB2b views and two ImageViews), each exposed as a public final
 * field. inflate builds the tree and hands it to bind, which looks up every child in a fixed order
 * and leaves the labelled block at the first null result. A returned binding therefore has all
 * thirteen fields set. Any failure raises a NullPointerException naming the one missing ID.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class ViewHolderProductPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout additionalCoupon;

  @NonNull
  public final TextViewB2b clubLabel;

  @NonNull
  public final LinearLayout couponContainer;

  @NonNull
  public final TextViewB2b couponPrice;

  @NonNull
  public final ImageView infoImg;

  @NonNull
  public final TextViewB2b lowestPrice;

  @NonNull
  public final LinearLayout lowestPriceContainer;

  @NonNull
  public final TextViewB2b oldPriceTextView;

  @NonNull
  public final TextViewB2b priceTextView;

  @NonNull
  public final LinearLayout saleInfo;

  @NonNull
  public final TextViewB2b saleInfoTv;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextViewB2b withoutClubText;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * argument is null when it runs.
   */
  private ViewHolderProductPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout additionalCoupon, @NonNull TextViewB2b clubLabel,
      @NonNull LinearLayout couponContainer, @NonNull TextViewB2b couponPrice,
      @NonNull ImageView infoImg, @NonNull TextViewB2b lowestPrice,
      @NonNull LinearLayout lowestPriceContainer, @NonNull TextViewB2b oldPriceTextView,
      @NonNull TextViewB2b priceTextView, @NonNull LinearLayout saleInfo,
      @NonNull TextViewB2b saleInfoTv, @NonNull ImageView shareButton,
      @NonNull TextViewB2b withoutClubText) {
    this.rootView = rootView;
    this.additionalCoupon = additionalCoupon;
    this.clubLabel = clubLabel;
    this.couponContainer = couponContainer;
    this.couponPrice = couponPrice;
    this.infoImg = infoImg;
    this.lowestPrice = lowestPrice;
    this.lowestPriceContainer = lowestPriceContainer;
    this.oldPriceTextView = oldPriceTextView;
    this.priceTextView = priceTextView;
    this.saleInfo = saleInfo;
    this.saleInfoTv = saleInfoTv;
    this.shareButton = shareButton;
    this.withoutClubText = withoutClubText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a container, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is attached just below, and only when
    // asked.
    View root = inflater.inflate(R.layout.view_holder_product_price, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductPriceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup, so the value left in id when the block is exited
      // names the failing view.
      id = R.id.additional_coupon;
      LinearLayout additionalCoupon = ViewBindings.findChildViewById(rootView, id);
      if (additionalCoupon == null) {
        break missingId;
      }

      id = R.id.club_label;
      TextViewB2b clubLabel = ViewBindings.findChildViewById(rootView, id);
      if (clubLabel == null) {
        break missingId;
      }

      id = R.id.coupon_container;
      LinearLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      // For example, if coupon_price is absent, the first three lookups succeed, id is set to
      // R.id.coupon_price, the null check breaks out, and the exception names coupon_price; the
      // nine later views are never searched.
      id = R.id.coupon_price;
      TextViewB2b couponPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.info_img;
      ImageView infoImg = ViewBindings.findChildViewById(rootView, id);
      if (infoImg == null) {
        break missingId;
      }

      id = R.id.lowest_price;
      TextViewB2b lowestPrice = ViewBindings.findChildViewById(rootView, id);
      if (lowestPrice == null) {
        break missingId;
      }

      id = R.id.lowest_price_container;
      LinearLayout lowestPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (lowestPriceContainer == null) {
        break missingId;
      }

      id = R.id.old_price_text_view;
      TextViewB2b oldPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTextView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      TextViewB2b priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.sale_info;
      LinearLayout saleInfo = ViewBindings.findChildViewById(rootView, id);
      if (saleInfo == null) {
        break missingId;
      }

      id = R.id.sale_info_tv;
      TextViewB2b saleInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (saleInfoTv == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.without_club_text;
      TextViewB2b withoutClubText = ViewBindings.findChildViewById(rootView, id);
      if (withoutClubText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException after all lookups have passed.
      return new ViewHolderProductPriceBinding((RelativeLayout) rootView, additionalCoupon,
          clubLabel, couponContainer, couponPrice, infoImg, lowestPrice, lowestPriceContainer,
          oldPriceTextView, priceTextView, saleInfo, saleInfoTv, shareButton, withoutClubText);
    }
    // getResourceName maps the last assigned id to its resource name for the message, so exactly
    // one missing view is reported per failure, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
