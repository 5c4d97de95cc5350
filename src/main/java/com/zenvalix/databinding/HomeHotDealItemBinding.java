/*
 * Binds the view tree of R.layout.home_hot_deal_item, which holds an image, a name, a title, a
 * current and an old price, and a coupon label inside a container. inflate builds the tree and
 * passes it to bind. bind looks up the seven children in a fixed order and builds the binding only
 * once all are found. A failed lookup skips the rest and throws, naming the view that was not
 * found.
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

public final class HomeHotDealItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout couponContainer;

  @NonNull
  public final TextViewB2b couponName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextViewB2b name;

  @NonNull
  public final TextViewB2b productOldPrice;

  @NonNull
  public final TextViewB2b productPrice;

  @NonNull
  public final TextViewB2b title;

  private HomeHotDealItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout couponContainer, @NonNull TextViewB2b couponName,
      @NonNull ImageView image, @NonNull TextViewB2b name, @NonNull TextViewB2b productOldPrice,
      @NonNull TextViewB2b productPrice, @NonNull TextViewB2b title) {
    this.rootView = rootView;
    this.couponContainer = couponContainer;
    this.couponName = couponName;
    this.image = image;
    this.name = name;
    this.productOldPrice = productOldPrice;
    this.productPrice = productPrice;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotDealItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHotDealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only as the source of layout params; whether the root joins it is decided
    // by attachToParent below.
    View root = inflater.inflate(R.layout.home_hot_deal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHotDealItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are missing; for
      // example, a layout without coupon_name and title reports coupon_name.
      id = R.id.coupon_container;
      LinearLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.coupon_name;
      TextViewB2b couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewB2b name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.product_old_price;
      TextViewB2b productOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (productOldPrice == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextViewB2b productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      // This lookup only finds a view if its type matches the TextViewB2b field; a view of another
      // type under this id fails with ClassCastException, not the missing-view error.
      id = R.id.title;
      TextViewB2b title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all seven children are found, so missing children are
      // reported before a wrong root type.
      return new HomeHotDealItemBinding((LinearLayout) rootView, couponContainer, couponName, image,
          name, productOldPrice, productPrice, title);
    }
    // id is whichever of the seven ids was looked up last, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
