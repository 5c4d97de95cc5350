/*
 * Holds final, typed references to the child views of the coupon_item layout, so callers reach
 * them without repeated id lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind finds each required child by id and then calls the private constructor. bind can also
 * be called directly on a view that was inflated some other way. Because every lookup must succeed
 * before the constructor runs, a returned holder never has a null field.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class CouponItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewCoupon;

  @NonNull
  public final ImageView piggy;

  @NonNull
  public final LinearLayout segmentContainer;

  @NonNull
  public final TextViewB2b segmentName;

  @NonNull
  public final TextView textViewTitle;

  private CouponItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageViewCoupon,
      @NonNull ImageView piggy, @NonNull LinearLayout segmentContainer,
      @NonNull TextViewB2b segmentName, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewCoupon = imageViewCoupon;
    this.piggy = piggy;
    this.segmentContainer = segmentContainer;
    this.segmentName = segmentName;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params, and makes inflate return the layout's
    // own root instead of parent, which is the view bind needs; attaching is then done by hand. If
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break out of this labeled block skips the constructor and falls to the throw, with id
    // still set to the lookup that failed. The checks run in order, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.imageViewCoupon;
      ImageView imageViewCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCoupon == null) {
        break missingId;
      }

      id = R.id.piggy;
      ImageView piggy = ViewBindings.findChildViewById(rootView, id);
      if (piggy == null) {
        break missingId;
      }

      id = R.id.segment_container;
      LinearLayout segmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (segmentContainer == null) {
        break missingId;
      }

      id = R.id.segment_name;
      TextViewB2b segmentName = ViewBindings.findChildViewById(rootView, id);
      if (segmentName == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new CouponItemBinding((RelativeLayout) rootView, imageViewCoupon, piggy,
          segmentContainer, segmentName, textViewTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
