/*
 * Binds the product-row layout: a RelativeLayout root, one product image and eight text views for
 * the title, colour, two sizes, current and old price, quantity and rate. Callers get an instance
 * from inflate, which builds the tree, or from bind, when the tree already exists, for example a
 * recycled row. bind searches for each child by id and builds the holder only when every lookup
 * has returned a view. Otherwise it throws with the name of the first id that was not found.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

public final class OrdersProductBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextViewB2b internationalSize;

  @NonNull
  public final TextViewB2b producerSize;

  @NonNull
  public final TextViewB2b tvProductColor;

  @NonNull
  public final TextViewB2b tvProductOldPrice;

  @NonNull
  public final TextViewB2b tvProductPrice;

  @NonNull
  public final TextViewB2b tvProductQuantity;

  @NonNull
  public final TextViewB2b tvProductTitle;

  @NonNull
  public final TextViewB2b tvRate;

  private OrdersProductBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgProduct,
      @NonNull TextViewB2b internationalSize, @NonNull TextViewB2b producerSize,
      @NonNull TextViewB2b tvProductColor, @NonNull TextViewB2b tvProductOldPrice,
      @NonNull TextViewB2b tvProductPrice, @NonNull TextViewB2b tvProductQuantity,
      @NonNull TextViewB2b tvProductTitle, @NonNull TextViewB2b tvRate) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.internationalSize = internationalSize;
    this.producerSize = producerSize;
    this.tvProductColor = tvProductColor;
    this.tvProductOldPrice = tvProductOldPrice;
    this.tvProductPrice = tvProductPrice;
    this.tvProductQuantity = tvProductQuantity;
    this.tvProductTitle = tvProductTitle;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for the case with no parent and no attachment, for example when the caller adds
    // the root itself later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that fit parent. The
    // optional addView then attaches it. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.orders_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the view is already in parent if a lookup then throws.
    return bind(root);
  }

  @NonNull
  public static OrdersProductBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The lookups run in the order the fields are declared. The first null one ends the block with
    // id still set to that view's id, and later ids are never checked. For example, if only
    // tv_rate is absent, eight lookups succeed, the ninth breaks out, and the message names
    // tv_rate.
    missingId: {
      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.international_size;
      TextViewB2b internationalSize = ViewBindings.findChildViewById(rootView, id);
      if (internationalSize == null) {
        break missingId;
      }

      id = R.id.producer_size;
      TextViewB2b producerSize = ViewBindings.findChildViewById(rootView, id);
      if (producerSize == null) {
        break missingId;
      }

      id = R.id.tv_product_color;
      TextViewB2b tvProductColor = ViewBindings.findChildViewById(rootView, id);
      if (tvProductColor == null) {
        break missingId;
      }

      id = R.id.tv_product_old_price;
      TextViewB2b tvProductOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextViewB2b tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_quantity;
      TextViewB2b tvProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvProductQuantity == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextViewB2b tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextViewB2b tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after every child is found, so a root of another
      // type throws ClassCastException here.
      return new OrdersProductBinding((RelativeLayout) rootView, imgProduct, internationalSize,
          producerSize, tvProductColor, tvProductOldPrice, tvProductPrice, tvProductQuantity,
          tvProductTitle, tvRate);
    }
    // Reached only by a break. The numeric id is turned into its resource name so the
    // NullPointerException message shows a readable identifier instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
